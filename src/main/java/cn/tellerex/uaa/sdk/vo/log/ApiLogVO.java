package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;

/**
 * 接口调用日志
 */
@ApiModel(description = "接口调用日志")
public class ApiLogVO extends AbstractLog {
}

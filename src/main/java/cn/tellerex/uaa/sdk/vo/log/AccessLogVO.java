package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;

/**
 * 访问日志
 */
@ApiModel(description = "访问日志")
public class AccessLogVO extends AbstractLog {
}

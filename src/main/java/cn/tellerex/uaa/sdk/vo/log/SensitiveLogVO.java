package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;

/**
 * 敏感日志: 访问或操作敏感数据的记录
 */
@ApiModel(description = "敏感日志")
public class SensitiveLogVO extends AbstractLog {
}

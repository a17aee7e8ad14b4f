package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 敏感日志: 访问或操作敏感数据的记录
 */
@ApiModel(description = "敏感日志")
@Data
@NoArgsConstructor
public class SensitiveLogVO extends AbstractLog {

    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String appCode;

    @ApiModelProperty(value = "服务名", example = "uaa-service", required = true)
    private String applicationType;

    @ApiModelProperty(value = "用户账号", example = "user")
    private String username;

    @ApiModelProperty(value = "用户IP", example = "127.0.0.1")
    private String ip;

    @ApiModelProperty(value = "标题", example = "导出会员手机号", required = true)
    private String title;

    @ApiModelProperty(value = "具体内容", example = "导出了1000条会员手机号")
    private String content;
}

package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 访问日志
 */
@ApiModel(description = "访问日志")
@Data
@NoArgsConstructor
public class AccessLogVO extends AbstractLog {

    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String appCode;

    @ApiModelProperty(value = "服务名", example = "uaa-service", required = true)
    private String applicationType;

    @ApiModelProperty(value = "用户账号", example = "user")
    private String username;

    @ApiModelProperty(value = "用户IP", example = "127.0.0.1")
    private String ip;

    @ApiModelProperty(value = "访问地址", example = "/users")
    private String uri;

    @ApiModelProperty(value = "请求方法", example = "GET")
    private String method;

    @ApiModelProperty(value = "耗时(毫秒)", example = "10")
    private Long costTime;
}

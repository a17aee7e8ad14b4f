package cn.tellerex.uaa.sdk.vo.log;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口调用日志
 */
@ApiModel(description = "接口调用日志")
@Data
@NoArgsConstructor
public class ApiLogVO extends AbstractLog {

    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String appCode;

    @ApiModelProperty(value = "服务名", example = "uaa-service", required = true)
    private String applicationType;

    @ApiModelProperty(value = "接口地址", example = "https://api.example.com/orders")
    private String url;

    @ApiModelProperty(value = "请求方法", example = "POST")
    private String method;

    @ApiModelProperty(value = "请求参数", example = "我是请求参数")
    private String reqContent;

    @ApiModelProperty(value = "响应参数", example = "我是响应参数")
    private String respContent;

    @ApiModelProperty(value = "耗时(毫秒)", example = "10")
    private Long costTime;
}

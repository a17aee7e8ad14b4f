/*
 * Carries login credentials, with Lombok accessors.
 */
package cn.tellerex.uaa.sdk.vo.authority.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

@Data
@ApiModel(description = "登录请求VO")
public class LoginReqVO {
    @ApiModelProperty(value = "用户名", example = "user") private String username;

    @ToString.Exclude
    @ApiModelProperty(value = "密码", example = "xxxxxx") private String password;
}

/*
 * A request that finds a user by username, with an optional project code and Lombok accessors.
 */
package cn.tellerex.uaa.sdk.vo.authority.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(description = "通过用户名查询用户请求VO")
public class FindUserByUserNameReqVO {
    /**
     * userLookup sets only the username, so projectCode may be left null.
     */
    @ApiModelProperty(value = "用户名", example = "user") private String username;

    @ApiModelProperty(value = "业务项目代码", example = "uaa") private String projectCode;
}

/*
 * Request body for looking up a user by login ticket, also carrying a logout address; Lombok
 * supplies the accessors.
 */
package cn.tellerex.uaa.sdk.vo.authority.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(description = "通过ticket查询用户请求VO")
public class FindUserByTicketReqVO {
    @ApiModelProperty(value = "登录令牌", example = "xxx") private String ticket;

    /**
     * The example value only documents the API, and nothing here checks the format.
     */
    @ApiModelProperty(value = "注销地址", example = "http://www.shop.example/logout") private String logoutURL;
}

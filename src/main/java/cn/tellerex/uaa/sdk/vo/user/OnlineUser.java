/*
 * Holds the identity of a logged-in user. Lombok supplies a no-arg constructor and a static
 * factory, of, that takes all six fields in declaration order.
 */
package cn.tellerex.uaa.sdk.vo.user;

import cn.tellerex.uaa.sdk.vo.authority.UserAttributeSimpleVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 当前在线(登录)的用户
 */
@ApiModel(description = "在线用户")
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class OnlineUser {

    /**
     * Reordering these fields changes the parameter order of OnlineUser.of, and since most of them
     * are Strings, existing calls would still compile with their arguments swapped.
     */
    @ApiModelProperty(value = "用户ID", example = "1")
    private String userId;

    @ApiModelProperty(value = "用户账户名", example = "user")
    private String username;

    @ApiModelProperty(value = "用户名称", example = "张三")
    private String name;

    @ApiModelProperty(value = "手机号", example = "13888888888")
    private String phone;

    @ApiModelProperty(value = "用户的IP", example = "127.0.0.1")
    private String ip;

    @ApiModelProperty(value = "用户附属属性")
    private Collection<UserAttributeSimpleVo> attributes;
}

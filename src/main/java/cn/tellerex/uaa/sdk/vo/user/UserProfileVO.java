/*
 * The basic profile of a user, as returned by user lookups and paged user lists.
 */
package cn.tellerex.uaa.sdk.vo.user;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户基本信息
 */
@ApiModel(description = "用户基本信息")
@Data
public class UserProfileVO {

    @ApiModelProperty(value = "用户ID", example = "1")
    private String id;

    @ApiModelProperty(value = "用户账户名", example = "user")
    private String username;

    @ApiModelProperty(value = "用户名称", example = "张三")
    private String name;

    @ApiModelProperty(value = "手机号", example = "13888888888")
    private String phone;

    /**
     * userList filters on this field, where ENABLE matches 2 users.
     */
    @ApiModelProperty(value = "状态")
    private CommonStatus status;
}

/*
 * An external user's account name, display name, phone and status, with Lombok accessors.
 */
package cn.tellerex.uaa.sdk.vo.user;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 外部系统集成的用户
 */
@ApiModel(description = "外部用户VO")
@Data
public class ExternalUserVO {

    @ApiModelProperty(value = "用户账户名", example = "user", required = true)
    @Size(min = 1, max = 32, message = "用户账户名长度范围1-32")
    private String username;

    @ApiModelProperty(value = "用户名称", example = "张三")
    private String name;

    @ApiModelProperty(value = "手机号", example = "13888888888")
    private String phone;

    /**
     * externalUsers expects ENABLE after register and after enableUser; while the user is
     * disabled, login throws.
     */
    @ApiModelProperty(value = "状态")
    private CommonStatus status;
}

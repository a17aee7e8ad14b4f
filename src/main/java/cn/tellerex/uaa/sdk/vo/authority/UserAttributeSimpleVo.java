/*
 * Holds the attribute text a user has in one application, keyed by that application's code.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户在某个系统下的附属属性
 */
@ApiModel(description = "用户附属属性")
@Data
public class UserAttributeSimpleVo {

    @ApiModelProperty(value = "系统编码", example = "uaa")
    private String appCode;

    /**
     * The content is a plain string, even when it holds JSON, so callers must parse it themselves.
     */
    @ApiModelProperty(value = "属性内容, 一般用于数据权限", example = "{}")
    private String content;
}

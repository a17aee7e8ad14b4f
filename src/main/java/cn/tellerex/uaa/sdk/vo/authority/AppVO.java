/*
 * The application identity sent with a menu registration, made of code, name and URL, with Lombok
 * accessors.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 注册菜单时的系统信息
 */
@ApiModel(description = "系统信息")
@Data
public class AppVO {

    /**
     * The menu registration body carries this field as appVO/code.
     */
    @ApiModelProperty(value = "系统编码", example = "uaa")
    private String code;

    @ApiModelProperty(value = "系统名称", example = "统一认证")
    private String name;

    @ApiModelProperty(value = "系统地址", example = "http://www.example.com")
    private String url;
}

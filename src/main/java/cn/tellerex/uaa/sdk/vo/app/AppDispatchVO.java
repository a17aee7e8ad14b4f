/*
 * Carries one application's dispatch data: its code, display name, and its gateway, management-web
 * and mobile H5 addresses, as a mutable bean filled through setters. Jackson's NON_NULL inclusion
 * leaves any unset field out of the serialized JSON, so a reader must treat a missing key as null;
 * the Swagger annotations only document the model.
 */
package cn.tellerex.uaa.sdk.vo.app;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 系统服务调度
 *
 * 网关：应用程序   微服务：系统
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "应用调度VO")
public class AppDispatchVO {

    /**
     * 应用系统编码
     */
    @ApiModelProperty(value = "编码-不会修改", example = "uaa", accessMode = ApiModelProperty.AccessMode.READ_ONLY)
    private String code;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称", example = "统一用户权限中心")
    private String name;

    /**
     * 网关域名地址
     */
    @ApiModelProperty(value = "网关域名地址", example = "https://openapi.example")
    private String gatewayUrl;

    /**
     * 运营管理端主域名
     */
    @ApiModelProperty(value = "运营管理端访问地址", example = "https://manage.example")
    private String webUrl;

    /**
     * 移动端h5主域名地址
     */
    @ApiModelProperty(value = "移动端h5访问地址", example = "https://m.example")
    private String h5Url;

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getGatewayUrl() {
        return this.gatewayUrl;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public String getH5Url() {
        return this.h5Url;
    }

    /**
     * The Swagger model marks code as read-only, but this setter still writes it, and Jackson
     * calls it when deserializing.
     */
    public void setCode(final String code) {
        this.code = code;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setGatewayUrl(final String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    public void setWebUrl(final String webUrl) {
        this.webUrl = webUrl;
    }

    public void setH5Url(final String h5Url) {
        this.h5Url = h5Url;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so an unset field prints as the word null.
        return "AppDispatchVO(code=" + this.getCode() + ", name=" + this.getName() + ", gatewayUrl=" + this.getGatewayUrl() + ", webUrl=" + this.getWebUrl() + ", h5Url=" + this.getH5Url() + ")";
    }
}

/*
 * Request body for checking whether an application code already exists, holding that code and an
 * ID that, per its Swagger note, is empty when a new record is being added.
 */
package cn.tellerex.uaa.sdk.vo.app.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 应用系统服务的请求
 */
@ApiModel(description = "是否存在请求")
public class AppExistReqVO {

    /**
     * ID
     */
    @ApiModelProperty(value = "ID-新增ID为空", example = "1")
    private Long id;

    /**
     * 应用编码
     */
    @ApiModelProperty(value = "应用编码", example = "uaa")
    private String appCode;

    public Long getId() {
        return this.id;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "AppExistReqVO(id=" + this.getId() + ", appCode=" + this.getAppCode() + ")";
    }
}

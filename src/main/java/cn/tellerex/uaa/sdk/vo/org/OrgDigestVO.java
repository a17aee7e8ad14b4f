/*
 * Serializable holder for the business uid shared by organisation data.
 */
package cn.tellerex.uaa.sdk.vo.org;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 组织数据(组织单元、岗位、岗位类型)的公共部分: 业务id
 */
@Data
public class OrgDigestVO implements Serializable {

    /**
     * The uid is a business string, not a database Long id.
     */
    @ApiModelProperty(value = "业务id", example = "xx")
    private String uid;
}

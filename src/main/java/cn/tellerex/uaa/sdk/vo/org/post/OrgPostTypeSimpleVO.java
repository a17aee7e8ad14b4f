/*
 * Short form of a post type: its uid, display name and code, with Lombok accessors.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 岗位类型简要信息
 */
@ApiModel(description = "岗位类型简要信息")
@Data
public class OrgPostTypeSimpleVO {

    @ApiModelProperty(value = "岗位类型uid", example = "1")
    private String uid;

    @ApiModelProperty(value = "岗位类型名字", example = "店长")
    private String name;

    /**
     * The example STORE_MANAGER is an OrgPostTypeEnum constant, and that enum's getCode() returns
     * name().
     */
    @ApiModelProperty(value = "岗位类型编码", example = "STORE_MANAGER")
    private String code;
}

/*
 * A post type as exchanged with UAA: a display name plus a code, with getType turning the code
 * into the enum.
 */
package cn.tellerex.uaa.sdk.vo.org;

import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.EnumUtils;

/**
 * 岗位类型
 */
@ApiModel(description = "岗位类型")
@Data
@EqualsAndHashCode(callSuper = true)
public class OrgPostTypeVO extends OrgDigestVO {

    @ApiModelProperty(value = "岗位类型名字", example = "店长")
    private String name;

    @ApiModelProperty(value = "岗位类型编码", example = "STORE_MANAGER")
    private String code;

    /**
     * 按编码对应的岗位类型枚举, 对应不上时为 {@link OrgPostTypeEnum#OTHERS}
     */
    @JsonIgnore
    public OrgPostTypeEnum getType() {
        // Lookup is by exact constant name. A null or unrecognised code, such as a lowercase one,
        // yields OTHERS rather than null, and @JsonIgnore keeps this derived value out of JSON.
        return EnumUtils.getEnum(OrgPostTypeEnum.class, code, OrgPostTypeEnum.OTHERS);
    }
}

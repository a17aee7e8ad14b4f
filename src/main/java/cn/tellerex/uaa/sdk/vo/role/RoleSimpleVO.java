/*
 * Short form of a role: its Long id and its name.
 */
package cn.tellerex.uaa.sdk.vo.role;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 角色简要信息
 */
@ApiModel(description = "角色简要信息")
@Data
public class RoleSimpleVO {

    @ApiModelProperty(value = "角色id", example = "1")
    @Stringify
    private Long id;

    @ApiModelProperty(value = "角色名称", example = "管理员")
    private String name;
}

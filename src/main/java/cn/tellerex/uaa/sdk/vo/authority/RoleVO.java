/*
 * A role value object that declares no fields of its own and takes all its data from
 * AbstractDescribableItem.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;

/**
 * 角色的vo对象
 */
@ApiModel(description = "角色")
public class RoleVO extends AbstractDescribableItem {

    private static final long serialVersionUID = 4969386245232409213L;
}

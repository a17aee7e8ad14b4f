/*
 * Paging query filter for the users bound to a role, narrowed by an operator name or account and
 * by a user id, with page fields inherited from PageVO.
 */
package cn.tellerex.uaa.sdk.vo.role;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 角色-用户基础查询VO
 */
@ApiModel(description = "角色-用户基础查询VO")
public class RoleUserQueryVO extends PageVO {

	@ApiModelProperty(value = "角色ID")
	private Long roleId;
	@ApiModelProperty(value = "操作人姓名或账号")
	private String name;
	@ApiModelProperty(value = "角色ID")
	private Long userId;

	public Long getRoleId() { return this.roleId; }
	public String getName() { return this.name; }
	public Long getUserId() {
		return this.userId;
	}
	public void setRoleId(Long roleId) { this.roleId = roleId; }
	public void setName(String name) { this.name = name; }
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * Prints only the three filters declared here, not the paging fields.
	 */
	public String toString() {
		return "RoleUserQueryVO(roleId=" + this.getRoleId() + ", name=" + this.getName() + ", userId=" + this.getUserId() + ")";
	}
}

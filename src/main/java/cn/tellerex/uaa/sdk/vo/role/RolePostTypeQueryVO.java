/*
 * Paging query filter for the post types bound to a role, carrying a role id, a post-type name and
 * a post-type uid, with page fields inherited from PageVO.
 */
package cn.tellerex.uaa.sdk.vo.role;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 角色-岗位类型基础查询VO
 */
@ApiModel(description = "角色-岗位类型基础查询VO")
public class RolePostTypeQueryVO extends PageVO {

	@ApiModelProperty(value = "角色ID")
	private Long roleId;
	@ApiModelProperty(value = "岗位类型名称")
	private String name;
	@ApiModelProperty(value = "岗位类型uid")
	private String uid;

	public Long getRoleId() { return this.roleId; }
	public String getName() { return this.name; }
	public String getUid() { return this.uid; }
	public void setRoleId(Long roleId) { this.roleId = roleId; }
	public void setName(String name) { this.name = name; }
	public void setUid(String uid) { this.uid = uid; }
	/**
	 * Prints only the three fields declared here, not the inherited paging fields.
	 */
	public String toString() { return "RolePostTypeQueryVO(roleId=" + this.getRoleId() + ", name=" + this.getName() + ", uid=" + this.getUid() + ")"; }
}

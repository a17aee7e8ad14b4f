/*
 * Paging query filter for roles by name, status and bound app codes, with page fields inherited
 * from PageVO. Getters and setters are hand-written, and toString reports only the filters
 * declared here.
 */
package cn.tellerex.uaa.sdk.vo.role;

import cn.tellerex.common.vo.PageVO;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

/**
 * 角色基础查询VO
 */
@ApiModel(description = "角色基础查询VO")
public class RoleQueryVO extends PageVO {

	@ApiModelProperty(value = "角色名称-不传则查询所有", example = "张三")
	private String name;
	@ApiModelProperty(value = "状态-不传则查询所有")
	private CommonStatus status;
	/**
	 * Package-private, unlike the other fields, so code in this package can reach it without the
	 * accessor.
	 */
	@ApiModelProperty(value = "绑定的系统Code，不填则查询所有", example = "[]")
	Set<String> appCodes;

	public String getName() { return this.name; }
	public CommonStatus getStatus() { return this.status; }
	public Set<String> getAppCodes() { return this.appCodes; }

	public void setName(String name) { this.name = name; }
	public void setStatus(CommonStatus status) { this.status = status; }
	public void setAppCodes(Set<String> appCodes) { this.appCodes = appCodes; }

	/**
	 * Inherited paging fields are left out of this text.
	 */
	public String toString() {
		return "RoleQueryVO(name=" + this.getName() + ", status=" + this.getStatus() + ", appCodes=" + this.getAppCodes() + ")";
	}
}

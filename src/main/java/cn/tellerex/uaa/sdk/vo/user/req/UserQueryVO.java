/*
 * Paging query filter for users by operator name or account and by bound app codes, with page
 * fields inherited from PageVO.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

/**
 * 用户基础查询Vo
 */
@ApiModel(description = "用户基础查询Vo")
public class UserQueryVO extends PageVO {

	@ApiModelProperty(value = "操作人姓名或账号")
	private String name;
	@ApiModelProperty(value = "绑定的应用")
	private Set<String> appCodes;

	public String getName() { return this.name; }
	public Set<String> getAppCodes() { return this.appCodes; }
	public void setName(String name) { this.name = name; }
	public void setAppCodes(Set<String> appCodes) { this.appCodes = appCodes; }
	/**
	 * Only the name and app-code filters appear in this text, not the paging fields.
	 */
	public String toString() { return "UserQueryVO(name=" + this.getName() + ", appCodes=" + this.getAppCodes() + ")"; }
}

/*
 * Request body for changing a password, holding the old and the new password with hand-written
 * accessors.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 修改密码信息
 *
 */
@ApiModel(description = "修改密码信息")
public class UpdatePasswordReqVO {

	@ApiModelProperty(value = "旧密码")
	private String oldPassWord;
	@ApiModelProperty(value = "新密码")
	private String passWord;

	public String getOldPassWord() { return this.oldPassWord; }
	public String getPassWord() { return this.passWord; }
	public void setOldPassWord(String oldPassWord) { this.oldPassWord = oldPassWord; }
	public void setPassWord(String passWord) { this.passWord = passWord; }

	/**
	 * Both values are masked so that logging this object never prints either password.
	 */
	public String toString() {
		return "UpdatePasswordReqVO(oldPassWord=******, passWord=******)";
	}
}

/*
 * A request for one external user by account name, optionally scoped to a project; it has Lombok
 * getters and setters only, so it has no generated equals, hashCode or toString.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

/**
 * 外部用户查询请求VO
 *
 */
@Getter
@Setter
@ApiModel(description = "外部用户查询请求VO")
public class ExternalUserFindReqVO implements IProjectCodeAble {

	@ApiModelProperty(value = "用户账户名", example = "user", required = true)
	@Size(min = 1, max = 32, message = "用户账户名长度范围1-32")
	private String username;

	/**
	 * The project code comes through IProjectCodeAble and may be left unset, as externalUsers
	 * leaves it.
	 */
	@ApiModelProperty(value = "目标项目", notes = "你的ClientId必须有权限访问该项目", example = "uaa")
	private String projectCode;
}

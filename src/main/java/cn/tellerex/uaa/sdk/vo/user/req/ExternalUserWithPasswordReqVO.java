/*
 * Request that adds a password to the inherited external-user lookup fields. Lombok generates the
 * accessors.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

/**
 * 外部用户名及密码请求VO
 *
 */
@Getter
@Setter
@ApiModel(description = "外部用户名及密码请求VO")
public class ExternalUserWithPasswordReqVO extends ExternalUserFindReqVO implements IProjectCodeAble {

	@ApiModelProperty(value = "用户密码", example = "xxxxxx", required = true)
	@Size(min = 1, max = 32, message = "用户密码长度最多为32位")
	private String password;
}

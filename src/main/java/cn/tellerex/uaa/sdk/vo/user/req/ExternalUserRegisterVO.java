/*
 * A registration request for an external user: the inherited user fields plus a password and the
 * target project code.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import cn.tellerex.uaa.sdk.vo.user.ExternalUserVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

import lombok.Data;
import lombok.ToString;

/**
 * 外部用户注册请求VO
 *
 */
@ApiModel(description = "外部用户注册请求VO")
@Data
public class ExternalUserRegisterVO extends ExternalUserVO implements IProjectCodeAble {

	@ApiModelProperty(value = "用户密码", example = "xxxxxx", required = true)
	@Size(min = 1, max = 32, message = "用户密码长度最多为32位")
	@ToString.Exclude
	private String password;

	@ApiModelProperty(value = "目标项目", notes = "你的ClientId必须有权限访问该项目", example = "uaa")
	private String projectCode;
}

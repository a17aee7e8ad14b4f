/*
 * Update request for an external user that adds a target project code to the inherited user
 * fields. Lombok generates getProjectCode to satisfy IProjectCodeAble.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import cn.tellerex.uaa.sdk.vo.user.ExternalUserVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 外部用户更新请求VO
 *
 */
@ApiModel(description = "外部用户更新请求VO")
@Data
public class ExternalUserUpdateVO extends ExternalUserVO implements IProjectCodeAble {

	@ApiModelProperty(value = "目标项目", notes = "你的ClientId必须有权限访问该项目", example = "uaa")
	private String projectCode;
}

package cn.tellerex.uaa.sdk.vo.user.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 用户系统交互权限查询VO
 *
 */
@ApiModel(description = "用户系统交互权限查询VO")
@Data
public class UserMutualPermissionReqVO {

	/**
	 * 用户ID
	 */
	@ApiModelProperty(value = "userId", example = "UAA")
	@NotNull(message = "userId不能为空")
	private String userId;

	/**
	 * 用户请求系统
	 */
	@ApiModelProperty(value = "调用方APP名字", example = "UAA")
	@NotNull(message = "调用方APP名字不能为空")
	private String callerAppId;
}

/*
 * A paged user search request whose paging fields come from PageVO, carrying name, username, phone
 * and status criteria plus the target project code.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import cn.tellerex.common.vo.PageVO;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 用户列表查询请求VO
 *
 */
@ApiModel(description = "用户列表查询请求VO")
@Data
public class UserQueryReqVO extends PageVO implements IProjectCodeAble {

	@ApiModelProperty(value = "用户名称", example = "张三")
	private String name;

	@ApiModelProperty(value = "用户账户名", example = "user")
	private String username;

	@ApiModelProperty(value = "手机号", example = "13888888888")
	private String phone;

	/**
	 * Left null, status means users of every status are listed, as its API description states.
	 */
	@ApiModelProperty(value = "状态-不传则查询所有")
	private CommonStatus status;

	@ApiModelProperty(value = "目标项目", notes = "你的ClientId必须有权限访问该项目", example = "uaa")
	private String projectCode;
}

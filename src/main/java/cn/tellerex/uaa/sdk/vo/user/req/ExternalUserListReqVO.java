/*
 * Paging request for listing external users within a target project. Lombok @Data generates
 * getProjectCode, which fulfils IProjectCodeAble.
 */
package cn.tellerex.uaa.sdk.vo.user.req;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 外部用户列表查询请求VO
 *
 */
@ApiModel(description = "外部用户列表查询请求VO")
@Data
public class ExternalUserListReqVO extends PageVO implements IProjectCodeAble {


	@ApiModelProperty(value = "目标项目", notes = "你的ClientId必须有权限访问该项目", example = "uaa")
	private String projectCode;
}

/*
 * Registers a list of user mutual permissions and looks up a single one matching a request.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.user.UserMutualPermissionVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserMutualPermissionReqVO;

import java.util.List;

public interface IUaaMutualPermissionApi {

	void register(List<UserMutualPermissionVO> permissions);

	UserMutualPermissionVO search(UserMutualPermissionReqVO permissionReqVO);
}

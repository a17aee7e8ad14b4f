/*
 * Pages through user profiles matching a query, returning a Spring-style page and declaring
 * BusinessSilentException on failure.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;
import cn.tellerex.uaa.sdk.vo.user.req.UserQueryReqVO;

public interface IUaaUserApi {

	SpringPageVO<UserProfileVO> listUser(UserQueryReqVO reqVO) throws BusinessSilentException;

}

/*
 * Operations for users managed by external systems: register, update, password reset, single
 * lookup, paged listing, enable and disable, and password login. Each method declares
 * BusinessSilentException.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.vo.user.ExternalUserVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserFindReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserListReqVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserRegisterVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserUpdateVO;
import cn.tellerex.uaa.sdk.vo.user.req.ExternalUserWithPasswordReqVO;

/**
 * 外部系统集成用户的API接口声明
 */
public interface IUaaExternalUserApi {

	ExternalUserVO register(ExternalUserRegisterVO registerVO) throws BusinessSilentException;

	ExternalUserVO update(ExternalUserUpdateVO updateVO) throws BusinessSilentException;

	/**
	 * Takes the new password first and the username second; both are plain Strings, so the order
	 * is easy to swap by mistake.
	 */
	Boolean resetPassword(String resetPassword, String username) throws BusinessSilentException;

	ExternalUserVO findUser(ExternalUserFindReqVO reqVO) throws BusinessSilentException;

	SpringPageVO<ExternalUserVO> listUser(ExternalUserListReqVO reqVO) throws BusinessSilentException;

	/**
	 * Disable and enable return a Boolean result rather than the updated user.
	 */
	Boolean disableUser(String username) throws BusinessSilentException;

	Boolean enableUser(String username) throws BusinessSilentException;

	ExternalUserVO login(ExternalUserWithPasswordReqVO reqVO) throws BusinessSilentException;

}

/*
 * Core UAA operations for the SDK: password login, resolving a user from a ticket, and fetching a
 * user's authorities and details. It also looks up an authority by custom id within an application
 * and logs a ticket out.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.authority.UserAuthVO;
import cn.tellerex.uaa.sdk.vo.authority.resp.AuthAndUriVO;
import cn.tellerex.uaa.sdk.vo.authority.resp.UserAuthDigest;
import cn.tellerex.uaa.sdk.vo.user.UserProfileVO;

import java.util.Set;

/**
 * SDK支持的UAA接口级别
 */
public interface IUaaApi {

	String login(String username, String password);

	UserProfileVO getUserByTicket(String ticket);

	/**
	 * 获取用户权限概览
	 * @param username 登录用户的用户名
	 * @return 用户权限概览对象
	 */
	UserAuthDigest getUserAuthDigest(String username);

	Set<String> getUserAuthorities(String username);


	UserAuthVO getUserByUsername(String username);


	AuthAndUriVO getAuthorityByCustomId(String username, String applicationCode, String customId);


	void logout(String ticket);
}

/*
 * Role lookups: a user's role ids, the role-to-authority map, and a change check against an md5.
 */
package cn.tellerex.uaa.sdk.core;

import cn.tellerex.uaa.sdk.vo.role.RoleAuthorityMap;

import java.util.Set;

/**
 * 角色管理可用的API接口
 */
public interface IRoleApi {

	Set<Long> getRoleIdsOfUser(String username);


	RoleAuthorityMap getRoleAuthorityMap();

	Boolean isRolesChanged(String md5);

}

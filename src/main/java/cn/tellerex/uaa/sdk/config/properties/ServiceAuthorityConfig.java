/*
 * Refreshable settings under wine.uaa.security, listing the service's super admin usernames and a
 * role id list; the user type comes from membership in the admin list.
 */
package cn.tellerex.uaa.sdk.config.properties;

import cn.tellerex.uaa.sdk.enums.UserTypeEnum;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;

/**
 * 当前服务权限配置
 */
@ConfigurationProperties(prefix="wine.uaa.security")
@RefreshScope
public class ServiceAuthorityConfig {

	/**
	 * 当前服务的最高权限管理员，是一个用户名的列表
	 */
	private List<String> superAdmins;


	/**
	 * 当前登录用户的角色列表
	 */
	private List<Long> rolesOfLoginUser;



	/**
	 * A null or empty admin list means no one is a super admin; matching is exact through
	 * List.contains.
	 */
	public boolean isSuperAdmin(String username){
		return CollectionUtils.isNotEmpty(superAdmins) && superAdmins.contains(username);
	}


	/**
	 * For example, with admins [admin], "admin" maps to SUPER_ADMIN and any other name maps to
	 * NORMAL_USER.
	 */
	public UserTypeEnum getUserType(String username){
		return isSuperAdmin(username) ? UserTypeEnum.SUPER_ADMIN : UserTypeEnum.NORMAL_USER;
	}

	public List<Long> getRolesOfLoginUser() {
		return rolesOfLoginUser;
	}

	public void setSuperAdmins(List<String> superAdmins) {
		this.superAdmins = superAdmins;
	}

	public void setRolesOfLoginUser(List<Long> rolesOfLoginUser) {
		this.rolesOfLoginUser = rolesOfLoginUser;
	}
}

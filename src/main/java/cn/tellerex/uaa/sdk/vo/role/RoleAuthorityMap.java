/*
 * Maps role ids to an app code plus that app's authority names, and merges the authorities of
 * chosen roles into one set of app-code-prefixed strings. getAuthorities looks up each requested
 * id in this map and unions the prefixed sets of the roles it finds. toMd5 turns the whole map
 * into a JSON string and hashes it, so the digest follows the exact serialized text of every
 * entry.
 */
package cn.tellerex.uaa.sdk.vo.role;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.security.MD5Utils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

/**
 * 角色权限映射（key:roleId,value:authorities）
 */
public class RoleAuthorityMap extends LinkedHashMap<Long, RoleAuthorityMap.AppCodeWithAuthorities> {

	/**
	 * 获取权限合集
	 */
	public Set<String> getAuthorities(Collection<Long> roleIds) {
		// Null or empty input returns the shared immutable empty set, so callers must not add to
		// the result.
		if (CollectionUtils.isEmpty(roleIds)) {
			return Collections.emptySet();
		}
		Set<String> authorities = Sets.newHashSet();
		for (Long roleId : roleIds) {
			// Ids with no entry in the map are skipped rather than treated as an error.
			AppCodeWithAuthorities appCodeWithAuthorities = this.get(roleId);
			if (appCodeWithAuthorities != null) {
				// The result is a HashSet, so the same prefixed authority from several roles
				// appears once and the order is unspecified.
				authorities.addAll(appCodeWithAuthorities.getAppCodePrefixAuthorities());
			}
		}
		return authorities;
	}

	/**
	 * 返回角色权限映射信息格式化后的MD5值
	 *
	 * @return md5字符串
	 */
	@JsonIgnore
	public String toMd5() {
		// The derived prefixed set is marked @JsonIgnore, so only code and authorities of each
		// entry go into the hashed JSON.
		String roleAuthorityMapJson = JsonUtils.obj2Json(this);
		return MD5Utils.instance().digest(roleAuthorityMapJson);
	}


	/**
	 * 角色权限VO
	 */
	public static class AppCodeWithAuthorities {
		/**
		 * 系统编码
		 */
		private String code;
		/**
		 * 该系统命名下的权限集合
		 */
		private TreeSet<String> authorities;

		@JsonIgnore
		public TreeSet<String> getAppCodePrefixAuthorities() {
			// Prefixes by plain concatenation with no separator: code "uaa" and authorities
			// {"read","write"} give {"uaaread","uaawrite"}. Null authorities give an empty set.
			return authorities == null ? Sets.newTreeSet() : Sets.newTreeSet(authorities.stream().map(e -> code + e)
					.collect(Collectors.toSet()));
		}

		public String getCode() {
			return code;
		}

		public TreeSet<String> getAuthorities() {
			return authorities;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setAuthorities(TreeSet<String> authorities) {
			this.authorities = authorities;
		}

		private AppCodeWithAuthorities(String code, TreeSet<String> authorities) {
			this.code = code;
			this.authorities = authorities;
		}

		public static AppCodeWithAuthorities of(String code, TreeSet<String> authorities) {
			return new AppCodeWithAuthorities(code, authorities);
		}

		public AppCodeWithAuthorities() {
		}
	}
}

/*
 * Holds a user's id, account name, job number, name, phone and authorities, with account-status
 * checks that always return true and a password getter that always returns null. It is built empty
 * for setters, from explicit values, or from a UserAuthVO whose profile fields and authority
 * strings are copied across. Equality and hashing use only the username, so two instances with
 * different ids but the same username count as equal.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;
import java.util.stream.Collectors;

import org.apache.commons.lang3.builder.ToStringBuilder;

@ApiModel(description = "Jwt格式的用户详情")
public class JwtUserDetails {

	@ApiModelProperty(value = "用户ID", example = "1")
	private String userId;

	@ApiModelProperty(value = "用户账户名", example = "user", required = true)
	private String username;

	@ApiModelProperty(value = "工号", example = "8000000")
	private String jobNumber;

	@ApiModelProperty(value = "用户名称", example = "张三")
	private String name;

	@ApiModelProperty(value = "手机号", example = "13888888888")
	private String phone;

	@ApiModelProperty(value = "当前用户的权限集体")
	private Collection<UserAuthorityVO> authorities;

	@ApiModelProperty(value = "当前用户的扩展权限集体")
	@Deprecated
	private Collection<UserAttributeSimpleVo> attributes;

	public JwtUserDetails() {
	}

	/**
	 * jobNumber and attributes are not set here and stay null.
	 */
	public JwtUserDetails(String userId, String username, String name, String phone, Collection<UserAuthorityVO> authorities) {
		this.userId = userId;
		this.username = username;
		this.authorities = authorities;
		this.name = name;
		this.phone = phone;
	}

	/**
	 * userInfoVO, its profile and its authorities must all be non-null, or this throws a
	 * NullPointerException. Each authority string is wrapped in its own UserAuthorityVO, in stream
	 * order. For example, ["ROLE_USER", "ROLE_ADMIN"] becomes a two-element list. A null string
	 * inside the authorities throws at String::toString. jobNumber and attributes are left null.
	 */
	public JwtUserDetails(UserAuthVO userInfoVO) {
		this.userId = userInfoVO.getProfile().getId();
		this.username = userInfoVO.getProfile().getUsername();
		this.name = userInfoVO.getProfile().getName();
		this.phone = userInfoVO.getProfile().getPhone();
		this.authorities = userInfoVO.getAuthorities().stream().map(String::toString).map(UserAuthorityVO::new).collect(Collectors.toList());
	}

	public Collection<UserAuthorityVO> getAuthorities() {
		return authorities;
	}

	/**
	 * No password is ever held, so null is returned for every instance.
	 */
	public String getPassword() {
		return null;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * This check and the three after it return constant true, whatever the field values.
	 */
	public boolean isAccountNonExpired() {
		return true;
	}

	public boolean isAccountNonLocked() {
		return true;
	}

	public boolean isCredentialsNonExpired() {
		return true;
	}

	public boolean isEnabled() {
		return true;
	}

	@Override
	public String toString() {
		// Only userId, username and jobNumber are printed; name, phone, authorities and attributes
		// are left out.
		return new ToStringBuilder(this)
				.append("userId", userId)
				.append("username", username)
				.append("jobNumber", jobNumber)
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		JwtUserDetails that = (JwtUserDetails) o;
		// Only the username is compared, so it must be non-null on this instance or a
		// NullPointerException is thrown.
		return username.equals(that.username);
	}

	@Override
	public int hashCode() {
		// This matches equals by hashing only the username, which must be non-null.
		return username.hashCode();
	}

	public String getUserId() {
		return userId;
	}

	public String getJobNumber() {
		return jobNumber;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	@Deprecated
	public Collection<UserAttributeSimpleVo> getAttributes() {
		return attributes;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAuthorities(Collection<UserAuthorityVO> authorities) {
		this.authorities = authorities;
	}

	@Deprecated
	public void setAttributes(Collection<UserAttributeSimpleVo> attributes) {
		this.attributes = attributes;
	}
}

/*
 * Wraps one authority string; equality, hashing and ordering all go by that string.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "用户权限VO")
public class UserAuthorityVO implements Comparable<UserAuthorityVO> {

	private static final long serialVersionUID = -5552846571848884281L;

	@ApiModelProperty(value = "权限", example = "ROLE_USER")
	private String authority;

	public UserAuthorityVO() {
	}

	public UserAuthorityVO(String auth) {
		authority = auth;
	}

	@Override
	public int hashCode() {
		// Throws a NullPointerException when authority is null.
		return this.authority.hashCode();
	}

	@Override
	public boolean equals(Object oAuth) {
		// True only when the other object is a UserAuthorityVO with a non-null authority equal to
		// this one. For example, two instances holding "ROLE_USER" are equal.
		return (oAuth instanceof UserAuthorityVO) && (((UserAuthorityVO) oAuth).getAuthority() != null)
				&& ((UserAuthorityVO) oAuth).getAuthority().equals(authority);
	}

	@Override
	public int compareTo(UserAuthorityVO oAuth) {
		// Compares the other's authority with this one's, the reverse of natural order, so sorting
		// is descending. For "ROLE_A".compareTo("ROLE_B"), "ROLE_B".compareTo("ROLE_A") is
		// positive, so ROLE_A sorts after ROLE_B. A null argument or null authority gives -1.
		return ((oAuth == null) || (oAuth.getAuthority() == null)) ? -1 : oAuth.getAuthority().compareTo(authority);
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String auth) {
		authority = auth;
	}

}

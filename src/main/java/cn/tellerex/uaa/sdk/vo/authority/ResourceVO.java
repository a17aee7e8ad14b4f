/*
 * A value object for a resource: a url guarded by an authority, linked to its menu item by
 * database id or custom id. The custom id is exposed under two JSON names, menuCustomId and the
 * deprecated menuCustemId, both backed by the same field.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 资源的vo对象
 */
@ApiModel(description = "资源")
public class ResourceVO extends AbstractDescribableItem {

	private static final long serialVersionUID = 3927505297606883628L;

	@ApiModelProperty(value = "地址", example = "/users")
	private String url;

	@ApiModelProperty(value = "权限")
	private UserAuthorityVO grantedAuthority;

	@ApiModelProperty(value = "数据库ID", example = "1")
	private Long menuItemId;

	@ApiModelProperty(value = "菜单自定义ID，用来服务端构造关系", example = "1")
	private String menuCustomId;

	public ResourceVO() {
    }

    /**
     * url, menuItemId and menuCustomId are not set here and stay null.
     */
    public ResourceVO(String customId, String name, String description, CommonStatus status, UserAuthorityVO grantedAuthority, Integer orderIndex) {
        super(customId, name, description, orderIndex, status);
        this.grantedAuthority = grantedAuthority;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

	/**
	 * Returns the same field as getMenuCustomId, so serialized output carries the value under both
	 * property names.
	 */
	@JsonProperty("menuCustemId")
	@Deprecated
	public String getMenuCustemId() {
		return menuCustomId;
	}

	/**
	 * A null value is ignored. JSON holding "menuCustemId": null next to "menuCustomId": "x" keeps
	 * "x" whichever property is read first.
	 */
	@JsonProperty("menuCustemId")
	@Deprecated
	public void setMenuCustemId(String menuCustomId) {
		if (menuCustomId != null) {
			this.menuCustomId = menuCustomId;
		}
	}

	public String getUrl() {
		return url;
	}

	public UserAuthorityVO getGrantedAuthority() {
		return grantedAuthority;
	}

	public Long getMenuItemId() {
		return menuItemId;
	}

	public String getMenuCustomId() {
		return menuCustomId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setGrantedAuthority(UserAuthorityVO grantedAuthority) {
		this.grantedAuthority = grantedAuthority;
	}

	public void setMenuItemId(Long menuItemId) {
		this.menuItemId = menuItemId;
	}

	public void setMenuCustomId(String menuCustomId) {
		this.menuCustomId = menuCustomId;
	}
}

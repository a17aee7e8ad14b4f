/*
 * A value object for one menu entry: icon and link for display, the authority, resources and roles
 * tied to it, a type, and a link to its menu group by database id or by custom id. Null fields are
 * left out of JSON output, so a partly filled item serializes only what has been set.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;
import cn.tellerex.uaa.sdk.enums.ItemType;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 子菜单的值对象
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "子菜单对象VO")
public class MenuItemVO extends AbstractDescribableItem {

	private static final long serialVersionUID = -8167868032358770650L;

	/**
	 * 图标class标签，目前用的font-awesome
	 */
	@ApiModelProperty(value = "图标", example = "fa fa-list")
	private String icon;

    @ApiModelProperty(value = "链接", example = "https://www.example.com")
    private String url;

	@ApiModelProperty(value = "权限")
	private UserAuthorityVO grantedAuthority;

	@ApiModelProperty(value = "资源")
	private List<ResourceVO> resources;

	@ApiModelProperty(value = "角色VO")
	private List<RoleVO> roles;

	@ApiModelProperty(value = "数据库ID", example = "1")
	@Stringify
	private Long menuGroupId;

	@ApiModelProperty(value = "菜单组自定义ID，用来服务端构造关系", example = "1")
	private String menuGroupCustomId;

	@ApiModelProperty(value = "类型")
	private ItemType type;

	public MenuItemVO() {
    }

    /**
     * Only the display fields and status are set. grantedAuthority, resources, roles, both group
     * links and type stay null, so they are omitted from JSON until set.
     */
    public MenuItemVO(String customId, String name, String description, String icon, String url, CommonStatus status, Integer orderIndex) {
        super(customId, name, description, orderIndex, status);
        this.icon = icon;
        this.url = url;
    }

	@Override
	public String toString() {
		// Prints every field by reflection, including the whole resources and roles lists.
		return ToStringBuilder.reflectionToString(this);
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public UserAuthorityVO getGrantedAuthority() {
		return grantedAuthority;
	}

	public List<ResourceVO> getResources() {
		return resources;
	}

	public List<RoleVO> getRoles() {
		return roles;
	}

	public Long getMenuGroupId() {
		return menuGroupId;
	}

	public String getMenuGroupCustomId() {
		return menuGroupCustomId;
	}

	public ItemType getType() {
		return type;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setGrantedAuthority(UserAuthorityVO grantedAuthority) {
		this.grantedAuthority = grantedAuthority;
	}

	public void setResources(List<ResourceVO> resources) {
		this.resources = resources;
	}

	public void setRoles(List<RoleVO> roles) {
		this.roles = roles;
	}

	public void setMenuGroupId(Long menuGroupId) {
		this.menuGroupId = menuGroupId;
	}

	public void setMenuGroupCustomId(String menuGroupCustomId) {
		this.menuGroupCustomId = menuGroupCustomId;
	}

	public void setType(ItemType type) {
		this.type = type;
	}
}

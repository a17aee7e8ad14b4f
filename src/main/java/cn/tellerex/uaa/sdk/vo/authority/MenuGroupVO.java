/*
 * A value object for one node of a menu-group tree: a group holds its menu items, its child
 * groups, a parent reference and the parent's id. Null fields are left out of JSON output.
 * addMenuItem and addChild create their collections on first use. Menu items are deduplicated by a
 * list scan using equals, and children by a hash set.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.enums.CommonStatus;
import cn.tellerex.uaa.sdk.enums.ItemType;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 菜单组的值对象
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "菜单组对象vo")
public class MenuGroupVO extends AbstractDescribableItem {

	private static final long serialVersionUID = 3841942588052379558L;

	/**
	 * 图标class标签，目前用的font-awesome
	 */
	@ApiModelProperty(value = "图标", example = "fa fa-list")
	private String icon;

	@ApiModelProperty("菜单集合")
	private Collection<MenuItemVO> menuItems;

	@ApiModelProperty(value = "上级菜单组id", example = "1")
	private Long parentId;

	@ApiModelProperty("上级菜单组")
	private MenuGroupVO parent;

	/**
	 * Starts as an empty HashSet so addChild works at once; setChildren can still replace it with
	 * null or with another collection type.
	 */
	@ApiModelProperty("下级菜单组")
	private Collection<MenuGroupVO> children = Sets.newHashSet();

	@ApiModelProperty(value = "菜单组自定义ID，用来服务端构造关系", example = "1")
	private String menuGroupCustomId;

	/**
	 * 菜单类型
	 */
	@ApiModelProperty(value = "菜单类型")
	private ItemType type;

	public MenuGroupVO() {
	}

	/**
	 * Only display fields and status are filled; parentId, parent, menuItems, type and
	 * menuGroupCustomId stay null. The superclass takes orderIndex before status, the reverse of
	 * this constructor's order.
	 */
	public MenuGroupVO(String customId, String name, String description, String icon, CommonStatus status, Integer orderIndex) {
		super(customId, name, description, orderIndex, status);
		this.icon = icon;
	}

	/**
	 * The list is created on the first call. contains relies on MenuItemVO.equals, so an item
	 * equal to one already present is skipped, at the cost of a linear scan per add.
	 */
	public void addMenuItem(MenuItemVO menuItem) {
		if (menuItems == null) {
			menuItems = Lists.newArrayList();
		}
		if (!menuItems.contains(menuItem)) {
			menuItems.add(menuItem);
		}
	}

	/**
	 * The set is recreated if setChildren had left it null, and duplicates by equals/hashCode are
	 * dropped. The child's parent and parentId are not set here.
	 */
	public void addChild(MenuGroupVO childOfCurrentMenuGroup) {
		if (children == null) {
			children = Sets.newHashSet();
		}
		children.add(childOfCurrentMenuGroup);
	}

	@Override
	public String toString() {
		// Prints every field found by reflection, including icon, items, children and parent.
		return ToStringBuilder.reflectionToString(this);
	}

	public String getIcon() {
		return icon;
	}

	public Collection<MenuItemVO> getMenuItems() {
		return menuItems;
	}

	public Long getParentId() {
		return parentId;
	}

	public MenuGroupVO getParent() {
		return parent;
	}

	public Collection<MenuGroupVO> getChildren() {
		return children;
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

	public void setMenuItems(Collection<MenuItemVO> menuItems) {
		this.menuItems = menuItems;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public void setParent(MenuGroupVO parent) {
		this.parent = parent;
	}

	public void setChildren(Collection<MenuGroupVO> children) {
		this.children = children;
	}

	public void setMenuGroupCustomId(String menuGroupCustomId) {
		this.menuGroupCustomId = menuGroupCustomId;
	}

	public void setType(ItemType type) {
		this.type = type;
	}
}

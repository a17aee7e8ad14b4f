/*
 * A node of a menu tree with a checked flag, for a checkbox-style tree. Children live in items,
 * and each child added through addChild keeps a back reference to its parent. That parent is
 * excluded from JSON, so serializing goes down the tree only. Nodes are built with setters and
 * addChild, or all at once through of().
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;
import cn.tellerex.uaa.sdk.enums.MenuType;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel(description = "简单带勾选的菜单树")
public class SimpleMenuVO {

    @ApiModelProperty(value = "序号", example = "1")
    @Stringify
    private Long id;

    @ApiModelProperty(value = "AppCode", example = "uaa")
    private String code;

    @ApiModelProperty(value = "类型")
    private MenuType type;

    @ApiModelProperty(value = "文字", example = "树")
    private String text;

    @ApiModelProperty(value = "图标", example = "fa fa-list")
    private String icon;

    @ApiModelProperty(value = "状态")
    private CommonStatus status;

    /**
     * A primitive, so it is false unless set.
     */
    @ApiModelProperty(value = "是否勾选", example = "true")
    private boolean checked;

    @ApiModelProperty(value = "子成员")
    private List<SimpleMenuVO> items;

    @ApiModelProperty(value = "父节点-前端无用")
    @JsonIgnore
    private SimpleMenuVO parent;

    /**
     * Replaces a null list with a new empty ArrayList before returning, so this getter never
     * returns null and changes state when first called. A node without children can then serialize
     * its items as an empty list instead of null.
     */
    public List<SimpleMenuVO> getItems() {
        this.items = this.items == null ? new ArrayList<>() : this.items;
        return items;
    }

    /**
     * 添加子节点
     *
     * @param menuVO 子节点
     */
    public void addChild(SimpleMenuVO menuVO){
        // getItems guarantees the list exists before the add. The child is not removed from any
        // earlier parent's items, and adding the same node twice lists it twice.
        this.getItems().add(menuVO);
        menuVO.setParent(this);
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public MenuType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public CommonStatus getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public SimpleMenuVO getParent() {
        return parent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(MenuType type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItems(List<SimpleMenuVO> items) {
        this.items = items;
    }

    public void setParent(SimpleMenuVO parent) {
        this.parent = parent;
    }

    /**
     * Reachable only through of(). It stores the given items list and parent as they are; it does
     * not add this node to the parent's items or set itself as parent of the given items.
     */
    private SimpleMenuVO(Long id, String code, MenuType type, String text, String icon, CommonStatus status, boolean checked, List<SimpleMenuVO> items, SimpleMenuVO parent) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.text = text;
        this.icon = icon;
        this.status = status;
        this.checked = checked;
        this.items = items;
        this.parent = parent;
    }

    /**
     * 静态方法,创建当前实例
     *
     * @param id      id
     * @param code    code
     * @param type    type
     * @param text    text
     * @param icon    icon
     * @param status  status
     * @param checked checked
     * @param items   items
     * @param parent  parent
     * @return 新建的实例
     */
    public static SimpleMenuVO of(Long id, String code, MenuType type, String text, String icon, CommonStatus status, boolean checked, List<SimpleMenuVO> items, SimpleMenuVO parent) {
        return new SimpleMenuVO(id, code, type, text, icon, status, checked, items, parent);
    }

    /**
     * Leaves every field null, and checked false, so a node can be filled by setters or by JSON.
     */
    public SimpleMenuVO() {
    }
}

/*
 * Describes one node of the back-office sidebar menu: an entry of an application with type, text,
 * icon, order, link, gateway prefix and front-end prefix, plus child nodes in items, which can
 * nest to any depth. A node is built either through the no-arg constructor and setters or in one
 * call through the static of factory. Identity rests on customId alone: equals and hashCode ignore
 * every other field, so two nodes with the same customId but different text or children count as
 * the same menu entry, for example when collected in a set.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.enums.ItemType;

import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 通用菜单VO
 *
 * 后台管理-侧边栏
 */
@ApiModel(description = "通用菜单VO")
public class GeneralMenuVO {

    /**
     * 应用标识
     */
    @ApiModelProperty(value = "应用标识", example = "uaa", required = true)
    private String application;

    /**
     * 类型
     */
    @ApiModelProperty(value = "类型", required = true)
    private ItemType type;

    /**
     * 文字
     */
    @ApiModelProperty(value = "文字", example = "用户管理", required = true)
    private String text;

    /**
     * 自定义id, 唯一固定不变
     */
    @ApiModelProperty(value = "自定义id, 唯一固定不变", example = "user-list", required = true)
    private String customId;

    /**
     * 图标
     */
    @ApiModelProperty(value = "图标", example = "fa fa-list")
    private String icon;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序", example = "1")
    private Integer orderIndex;

    /**
     * 链接
     */
    @ApiModelProperty(value = "链接", example = "http://www.example.com")
    private String link;

    /**
     * 网关路径
     */
    @ApiModelProperty(value = "网关前缀", example = "uaa")
    private String url;

    /**
     * 前端跳转路径
     */
    @ApiModelProperty(value = "前端网关前缀", example = "http://127.0.0.1")
    private String webUrl;

    /**
     * 子成员
     */
    @ApiModelProperty(value = "子成员")
    private List<GeneralMenuVO> items = Lists.newArrayList();

    @Override
    public boolean equals(final Object o) {

        if (o == null) {
            return false;
        }

        // 如果是自己则肯定等于
        if (this == o) {
            return true;
        }

        // 如果类型都不同则肯定不等了
        if (o.getClass() != this.getClass()) {
            return false;
        }

        // 按自定义id比较
        GeneralMenuVO other = (GeneralMenuVO) o;
        // Objects.equals treats two null customIds as equal, so all nodes without a customId equal
        // one another.
        return Objects.equals(customId, other.getCustomId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, consistent with equals.
        return Objects.hashCode(customId);
    }

    @Override
    public String toString() {
        // Reflection prints every field, including items, whose elements print through this same
        // method, so a deep tree yields correspondingly nested output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    public String getApplication() {
        return application;
    }

    public ItemType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getCustomId() {
        return customId;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public List<GeneralMenuVO> getItems() {
        return items;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Replaces the list reference; passing null leaves items null, unlike the empty list a new
     * instance starts with.
     */
    public void setItems(List<GeneralMenuVO> items) {
        this.items = items;
    }

    /**
     * Stores the given list reference as is, so the caller's list becomes this node's child list
     * and later changes through either are shared.
     */
    private GeneralMenuVO(String application, ItemType type, String text, String customId, String icon, Integer orderIndex, String link, String url, String webUrl, List<GeneralMenuVO> items) {
        this.application = application;
        this.type = type;
        this.text = text;
        this.customId = customId;
        this.icon = icon;
        this.orderIndex = orderIndex;
        this.link = link;
        this.url = url;
        this.webUrl = webUrl;
        this.items = items;
    }

    /**
     * Only public way to reach the all-arguments constructor; the arguments follow field order.
     */
    public static GeneralMenuVO of(String application, ItemType type, String text, String customId, String icon, Integer orderIndex, String link, String url, String webUrl, List<GeneralMenuVO> items) {
        return new GeneralMenuVO(application, type, text, customId, icon, orderIndex, link, url, webUrl, items);
    }

    /**
     * Lets a deserializer create an instance before calling setters; items starts as an empty
     * mutable list.
     */
    public GeneralMenuVO() {

    }
}

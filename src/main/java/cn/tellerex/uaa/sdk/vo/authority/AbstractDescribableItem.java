/*
 * Shared base for authority items such as roles and resources, holding id, business-side custom
 * id, authority key, name, description, order, status, service name and system code. It implements
 * IDescribableItem for the common fields and Serializable for transport. Equality and hashing use
 * only the concrete class and customId, so two items with different database ids but the same
 * customId are equal, and any two items of one class with a null customId are equal to each other.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 权限基础数据
 */
public abstract class AbstractDescribableItem implements Serializable, IDescribableItem {

    /**
     * Fixed value; changing it makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -4234610136427573150L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "唯一ID", example = "1")
    private Long id;

    /**
     * 自定义业务方ID
     */
    @ApiModelProperty(value = "自定义ID", example = "1")
    private String customId;

    /**
     * 权限标识，角色、资源的唯一标识
     */
    @ApiModelProperty(value = "权限标识", example = "ROLE_USER")
    private String authority;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称", example = "用户管理")
    private String name;

    /**
     * 描述
     */
    @ApiModelProperty(value = "描述", example = "用户管理相关权限")
    private String description;

    /**
     * 排序字段
     */
    @ApiModelProperty(value = "显示顺序", example = "0")
    private Integer orderIndex;

    /**
     * 状态
     */
    @ApiModelProperty("状态")
    private CommonStatus status = CommonStatus.ENABLE;

    /**
     * Service name such as uaa-service, kept next to appCode, which holds the system code.
     */
    @ApiModelProperty(value = "服务名称", example = "uaa-service")
    private String applicationType;

    /**
     * 系统编码
     */
    @ApiModelProperty(value = "系统编码", example = "uaa")
    private String appCode;

    /**
     * Leaves every field null except status, which starts as ENABLE.
     */
    protected AbstractDescribableItem() {
    }

    /**
     * Sets neither id, authority, applicationType nor appCode; a null status passed here replaces
     * the ENABLE default.
     */
    protected AbstractDescribableItem(String customId, String name, String description, Integer orderIndex, CommonStatus status) {

        this.customId = customId;
        this.name = name;
        this.description = description;
        this.orderIndex = orderIndex;
        this.status = status;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o)
            return true;
        // Comparing exact classes instead of using instanceof means instances of two different
        // subclasses are never equal, even with the same customId.
        if (o == null || getClass() != o.getClass())
            return false;

        AbstractDescribableItem that = (AbstractDescribableItem) o;

        // id, name and all other fields are ignored; because hashCode also follows customId,
        // customId must not change while the item is a key in a hash-based collection.
        return customId != null ? customId.equals(that.customId) : that.customId == null;
    }

    @Override
    public int hashCode() {

        // Matches equals: a null customId hashes to 0.
        return customId != null ? customId.hashCode() : 0;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    public String getAuthority() {
        return authority;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Integer getOrderIndex() {
        return orderIndex;
    }

    @Override
    public CommonStatus getStatus() {
        return status;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    @Override
    public void setStatus(CommonStatus status) {
        this.status = status;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}

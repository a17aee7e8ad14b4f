/*
 * Common accessor contract for describable authority items, covering custom id, name, description,
 * order index and status; AbstractDescribableItem implements it with plain fields.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

/**
 * 权限共有属性
 */
public interface IDescribableItem {

    String getCustomId();

    void setCustomId(String customId);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    Integer getOrderIndex();

    void setOrderIndex(Integer orderIndex);

    CommonStatus getStatus();

    void setStatus(CommonStatus status);
}

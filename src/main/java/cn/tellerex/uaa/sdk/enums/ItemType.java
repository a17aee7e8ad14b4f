package cn.tellerex.uaa.sdk.enums;

/**
 * 菜单项类型
 */
public enum ItemType {
    /** 菜单组 */
    GROUP,
    /** 菜单 */
    ITEM
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 菜单树节点类型
 */
public enum MenuType {
    /** 系统 */
    APP,
    /** 菜单组 */
    MENU_GROUP,
    /** 菜单 */
    MENU_ITEM,
    /** 资源 */
    RESOURCE
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 通用状态
 */
public enum CommonStatus {
    /** 启用 */
    ENABLE,
    /** 禁用 */
    DISABLE
}

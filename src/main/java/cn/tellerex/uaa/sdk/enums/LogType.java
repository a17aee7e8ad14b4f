package cn.tellerex.uaa.sdk.enums;

/**
 * 操作日志记录类型
 */
public enum LogType {
    /** 系统日志 */
    SYSTEM,
    /** 业务日志 */
    BUSINESS
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 性别
 */
public enum GenderEnum {
    /** 男 */
    MALE,
    /** 女 */
    FEMALE,
    /** 未知 */
    UNKNOWN
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 用户类型
 */
public enum UserTypeEnum {
    /** 超级管理员 */
    SUPER_ADMIN,
    /** 普通用户 */
    NORMAL_USER
}

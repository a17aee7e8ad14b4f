package cn.tellerex.uaa.sdk.enums;

/**
 * 员工状态
 */
public enum EmployeeStatusEnum {
    /** 在职 */
    ON_JOB,
    /** 离职 */
    LEAVE
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 操作类型
 */
public enum OperateType {
    /** 新增 */
    ADD,
    /** 修改 */
    UPDATE,
    /** 删除 */
    DELETE,
    /** 查询 */
    QUERY,
    /** 导入 */
    IMPORT,
    /** 导出 */
    EXPORT,
    /** 登录 */
    LOGIN,
    /** 登出 */
    LOGOUT,
    /** 其他 */
    OTHER
}

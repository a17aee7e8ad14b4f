package cn.tellerex.uaa.sdk.enums;

/**
 * 业务区域(GEO)类型
 */
public enum GeoTypeEnum {
    /** 省 */
    PROVINCE,
    /** 市 */
    CITY,
    /** 区县 */
    DISTRICT
}

package cn.tellerex.uaa.sdk.enums;

/**
 * 岗位类型分组, 编码即岗位类型分组的 code
 */
public enum OrgPostTypeGroupEnum implements CodeAbleEnum {
    /** 门店导购 */
    STORE_SALESMAN("STORE_SALESMAN", "门店导购"),
    /** 店长 */
    STORE_MANAGER("STORE_MANAGER", "店长"),
    /** 区域经理 */
    DISTRICT_MANAGER("DISTRICT_MANAGER", "区域经理"),
    /** 公司经理 */
    COMPANY_MANAGER("COMPANY_MANAGER", "公司经理");

    private final String code;
    private final String desc;

    OrgPostTypeGroupEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

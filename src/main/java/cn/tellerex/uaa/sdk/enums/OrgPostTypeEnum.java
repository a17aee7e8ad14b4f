package cn.tellerex.uaa.sdk.enums;

/**
 * 岗位类型, 编码(即名字)即岗位类型的 code
 */
public enum OrgPostTypeEnum implements CodeAbleEnum {
    /** 门店导购 */
    STORE_SALESMAN,
    /** 店长 */
    STORE_MANAGER,
    /** 区域经理 */
    DISTRICT_MANAGER,
    /** 公司经理 */
    COMPANY_MANAGER,
    /** 其他 */
    OTHERS;

    @Override
    public String getCode() {
        return name();
    }
}

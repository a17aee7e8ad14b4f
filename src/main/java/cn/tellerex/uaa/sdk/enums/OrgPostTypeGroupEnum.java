package cn.tellerex.uaa.sdk.enums;

/**
 * 岗位类型分组, 编码(即名字)即岗位类型分组的 code
 */
public enum OrgPostTypeGroupEnum implements CodeAbleEnum {
    /** 门店导购 */
    STORE_SALESMAN,
    /** 店长 */
    STORE_MANAGER,
    /** 区域经理 */
    DISTRICT_MANAGER,
    /** 公司经理 */
    COMPANY_MANAGER;

    @Override
    public String getCode() {
        return name();
    }
}

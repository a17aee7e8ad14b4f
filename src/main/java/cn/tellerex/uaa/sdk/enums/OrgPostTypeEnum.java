package cn.tellerex.uaa.sdk.enums;

import java.util.Objects;

/**
 * 岗位类型, 编码即岗位类型的 code
 */
public enum OrgPostTypeEnum implements CodeAbleEnum {
    /** 门店导购 */
    STORE_SALESMAN("STORE_SALESMAN", "门店导购"),
    /** 店长 */
    STORE_MANAGER("STORE_MANAGER", "店长"),
    /** 区域经理 */
    DISTRICT_MANAGER("DISTRICT_MANAGER", "区域经理"),
    /** 公司经理 */
    COMPANY_MANAGER("COMPANY_MANAGER", "公司经理"),
    /** 其他 */
    OTHERS("OTHERS", "其他");

    private final String code;
    private final String desc;

    OrgPostTypeEnum(String code, String desc) {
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

    /**
     * 按编码查找, 找不到时返回null
     */
    public static OrgPostTypeEnum parse(String code) {
        for (OrgPostTypeEnum type : values()) {
            if (Objects.equals(type.code, code)) {
                return type;
            }
        }
        return null;
    }
}

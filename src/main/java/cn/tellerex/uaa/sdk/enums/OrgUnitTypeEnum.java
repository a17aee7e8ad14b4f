package cn.tellerex.uaa.sdk.enums;

import java.util.Objects;

/**
 * 组织单元类型, 编码即组织节点的 typeCode
 */
public enum OrgUnitTypeEnum implements CodeAbleEnum {
    /** 集团 */
    GROUP_COMPANY("GROUP_COMPANY", "集团"),
    /** 公司 */
    COMPANY("COMPANY", "公司"),
    /** 区域 */
    DISTRICT("DISTRICT", "区域"),
    /** 部门 */
    DEPARTMENT("DEPARTMENT", "部门");

    private final String code;
    private final String desc;

    OrgUnitTypeEnum(String code, String desc) {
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
    public static OrgUnitTypeEnum parse(String code) {
        for (OrgUnitTypeEnum type : values()) {
            if (Objects.equals(type.code, code)) {
                return type;
            }
        }
        return null;
    }
}

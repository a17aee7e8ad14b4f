/*
 * Lists the org unit kinds, whose constant names double as node type codes; parse turns a code
 * back into a constant.
 */
package cn.tellerex.uaa.sdk.enums;

import org.apache.commons.lang3.EnumUtils;

/**
 * 组织单元类型, 编码(即名字)即组织节点的 typeCode
 */
public enum OrgUnitTypeEnum implements CodeAbleEnum {
    /** 集团 */
    GROUP_COMPANY,
    /** 公司 */
    COMPANY,
    /** 区域 */
    DISTRICT,
    /** 部门 */
    DEPARTMENT;

    @Override
    public String getCode() {
        return name();
    }

    /**
     * 按编码查找, 找不到时返回null
     */
    public static OrgUnitTypeEnum parse(String code) {
        // Matching is exact and case-sensitive on the constant name; a null or unknown code gives
        // null instead of throwing.
        return EnumUtils.getEnum(OrgUnitTypeEnum.class, code);
    }
}

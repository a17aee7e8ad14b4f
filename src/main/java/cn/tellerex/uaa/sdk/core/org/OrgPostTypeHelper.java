/*
 * Maps a free-text post name to a post type by substring search over keyword lists kept in
 * insertion order, returning the first type whose keyword appears in the name. The keyword table
 * is filled once in the private constructor of a shared singleton and is only read afterwards.
 */
package cn.tellerex.uaa.sdk.core.org;

import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 根据岗位名字推算岗位类型
 */
public class OrgPostTypeHelper {

    /**
     * Created eagerly when the class loads; callers reach it through getInstance because the
     * constructor is private.
     */
    private static final OrgPostTypeHelper INSTANCE = new OrgPostTypeHelper();

    /**
     * 岗位类型及其名字关键字, 按顺序匹配: 先匹配级别高的岗位, 避免"区域经理"之类被当成门店岗位
     */
    private final Map<OrgPostTypeEnum, String[]> keywords = new LinkedHashMap<>();

    private OrgPostTypeHelper() {
        keywords.put(OrgPostTypeEnum.COMPANY_MANAGER, new String[]{"总经理", "公司经理"});
        keywords.put(OrgPostTypeEnum.DISTRICT_MANAGER, new String[]{"区域经理", "区经", "大区"});
        keywords.put(OrgPostTypeEnum.STORE_MANAGER, new String[]{"店长"});
        keywords.put(OrgPostTypeEnum.STORE_SALESMAN, new String[]{"导购", "店员", "营业员", "销售"});
    }

    public static OrgPostTypeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 根据岗位名字推算岗位类型, 无法推算时返回 {@link OrgPostTypeEnum#OTHERS}
     */
    public OrgPostTypeEnum parseByPostName(String postName) {
        // Null, empty and whitespace-only names go straight to OTHERS.
        if (StringUtils.isBlank(postName)) {
            return OrgPostTypeEnum.OTHERS;
        }
        for (Map.Entry<OrgPostTypeEnum, String[]> entry : keywords.entrySet()) {
            for (String keyword : entry.getValue()) {
                // The first hit wins, in map order, and then in array order within a type.
                // Example: a name containing both a district keyword and a store keyword yields
                // DISTRICT_MANAGER, because that entry is checked earlier.
                if (postName.contains(keyword)) {
                    return entry.getKey();
                }
            }
        }
        return OrgPostTypeEnum.OTHERS;
    }
}

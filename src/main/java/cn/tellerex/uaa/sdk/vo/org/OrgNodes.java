/*
 * A list of organization nodes at a single level, carrying the dimension code and level number
 * alongside it. Both public methods feed one helper, which applies a getter to each node in the
 * list and keeps the distinct non-null results. The helper does not look at children.
 */
package cn.tellerex.uaa.sdk.vo.org;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import lombok.Getter;
import lombok.Setter;

@ApiModel(description = "组织单元节点集合")
@Getter
@Setter
public class OrgNodes extends ArrayList<OrgNodeVO> {

    @ApiModelProperty(value = "维度编码", example = "DEFAULT")
    private String dimensionCode;

    @ApiModelProperty(value = "组织层级", example = "1")
    private Integer level;

    public Set<String> getCodesOfCurrentLevel() {
        return getNodeDataByCollector(OrgNodeVO::getCode);
    }

    public Set<String> getErpCodesOfCurrentLevel() {
        // Only null is dropped here, so blank ERP codes stay in the set, unlike in
        // OrgNodeVO.getSubOrgErpCodes.
        return getNodeDataByCollector(OrgNodeVO::getErpCode);
    }

    private <T> Set<T> getNodeDataByCollector(final Function<OrgNodeVO, T> collector) {
        Set<T> dataSet = new HashSet<>();
        // An empty list returns an empty mutable set rather than null.
        if (this.isEmpty()) {
            return dataSet;
        }
        for (OrgNodeVO child : this) {
            T value = collector.apply(child);
            if (value != null) {
                dataSet.add(value);
            }
        }
        return dataSet;
    }

}

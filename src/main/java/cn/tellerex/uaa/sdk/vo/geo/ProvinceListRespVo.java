/*
 * Province row for list views, adding a sort index and a tree node id to the fields of
 * BaseGeoListRespVo.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.constants.GeoConstants;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProvinceListRespVo extends BaseGeoListRespVo {

    private static final long serialVersionUID = 2176314957670742090L;

    @ApiModelProperty(value = "排序",example = "3")
    private Integer idx;

    @ApiModelProperty("用于前端树组件中查询的唯一标识")
    private String nodeId;

    /**
     * Computed from the province prefix and the id on each call, the same way as in
     * ProvinceChannelNodeRespVo, so both give the same node id for one province.
     */
    public String getNodeId() {
        return GeoConstants.PREFIX_PROVINCE + this.getId();
    }
}

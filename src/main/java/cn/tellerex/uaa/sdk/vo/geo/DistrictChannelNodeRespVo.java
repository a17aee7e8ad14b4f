/*
 * District detail with channel data, extended with a node id that front-end tree components use to
 * look up the node.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.constants.GeoConstants;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ApiModel("区/县树详情信息对象VO")
public class DistrictChannelNodeRespVo extends DistrictChannelResponseVo {

    @ApiModelProperty("用于前端树组件中查询的唯一标识")
    private String nodeId;

    /**
     * Replaces the Lombok getter and ignores any value set on nodeId. It returns the district
     * prefix constant joined with getId(), the same form DistrictListRespVo produces.
     */
    public String getNodeId() {
        return GeoConstants.PREFIX_DISTRICT + getId();
    }
}

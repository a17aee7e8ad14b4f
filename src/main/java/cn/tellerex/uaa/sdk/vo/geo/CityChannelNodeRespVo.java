/*
 * City node for a front-end tree. It adds a tree key and a list of district child nodes to the
 * city response. The key is built from the city id on each read, so callers do not need to set it.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.constants.GeoConstants;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("市树详情信息对象VO")
public class CityChannelNodeRespVo extends CityChannelResponseVo {
    /**
     * The setter writes this field, but the getter never reads it.
     */
    @ApiModelProperty("用于前端树组件中查询的唯一标识")
    private String nodeId;
    private List<DistrictChannelNodeRespVo> districts;

    // 节点标识总是由 id 生成，不使用 nodeId 字段的值
    public String getNodeId() {
        // Plain string concatenation, so a null id gives the city prefix constant followed by
        // "null".
        return GeoConstants.PREFIX_CITY + getId();
    }

    public List<DistrictChannelNodeRespVo> getDistricts() {
        return districts;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setDistricts(List<DistrictChannelNodeRespVo> districts) {
        this.districts = districts;
    }
}

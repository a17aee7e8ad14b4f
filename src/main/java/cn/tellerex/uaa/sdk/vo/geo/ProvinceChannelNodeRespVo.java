/*
 * Province node for a tree view: it extends the province channel response with a computed node id
 * and a list of child city nodes. Lombok generates the remaining accessors.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.constants.GeoConstants;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@ApiModel("省份树详情信息对象VO")
@Getter
@Setter
public class ProvinceChannelNodeRespVo extends ProvinceChannelResponseVo{

    @ApiModelProperty(value = "用于前端树组件中查询的唯一标识")
    private String nodeId;

    /**
     * Built on every call from GeoConstants.PREFIX_PROVINCE followed by getId(), so the stored
     * nodeId field has no effect. A null id gives the prefix followed by the text null.
     */
    public String getNodeId() {
        return GeoConstants.PREFIX_PROVINCE + this.getId();
    }

    private List<CityChannelNodeRespVo> cities;
}

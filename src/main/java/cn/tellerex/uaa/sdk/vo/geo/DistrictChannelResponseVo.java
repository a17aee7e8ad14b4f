/*
 * District detail response holding the parent city and province ids plus the list of per-channel
 * district records. The shared area fields come from AbstractAreaGeoResponseVo.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
@ApiModel("区域详细信息对象VO")
public class DistrictChannelResponseVo extends AbstractAreaGeoResponseVo {

    private static final long serialVersionUID = -6445799707674086935L;

    @ApiModelProperty(value = "城市ID", example = "3")
    @Stringify
    private Long cityId;

    @ApiModelProperty(value = "省ID", example = "3")
    @Stringify
    private Long provinceId;

    /**
     * Holds GeoChannelDistrictRespVo items. Jackson takes the JSON key channelDistrictReqVos from
     * the Lombok getter name, so renaming the field changes the wire format.
     */
    @ApiModelProperty(value = "对应的渠道数据", example = "[]")
    private List<GeoChannelDistrictRespVo> channelDistrictReqVos;
}

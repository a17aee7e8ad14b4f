/*
 * Province detail response carrying the region it belongs to and the matching channel province
 * records, on top of the fields from AbstractAreaGeoResponseVo. Lombok generates the accessors.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@ApiModel("省份详情信息对象VO")
@Getter
@Setter
public class ProvinceChannelResponseVo extends AbstractAreaGeoResponseVo{

    private static final long serialVersionUID = -8454283014805492502L;

    @ApiModelProperty(value = "省份所在区域ID",example = "3")
    @Stringify
    private Long regionId;

    @ApiModelProperty(value = "对应的渠道数据",example = "[]")
    private List<GeoChannelProvinceRespVo> channelProvinceRespVos;
}

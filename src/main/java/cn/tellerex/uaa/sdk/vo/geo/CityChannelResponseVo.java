/*
 * City response that adds its province id and the city's records from each channel to the shared
 * area fields. It inherits the prefix-only ordering, so a list of cities sorts by initial letter.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("城市信息详情对象VO")
public class CityChannelResponseVo  extends AbstractAreaGeoResponseVo {
    private static final long serialVersionUID = -3943784001662197586L;

    @ApiModelProperty(value = "省id", example = "3")
    @Stringify
    private Long provinceId;
    /**
     * One entry per channel's record for this city. It may be null or empty when no channel data
     * has been attached.
     */
    @ApiModelProperty(value = "对应的渠道数据", example = "[]")
    private List<GeoChannelCityRespVo> channelCityRespVos;


    public Long getProvinceId() {
        return provinceId;
    }

    public List<GeoChannelCityRespVo> getChannelCityRespVos() {
        return channelCityRespVos;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setChannelCityRespVos(List<GeoChannelCityRespVo> channelCityRespVos) {
        this.channelCityRespVos = channelCityRespVos;
    }
}

/*
 * Response describing one channel's record for a province. It is comparable, so lists of these can
 * be sorted by channel id, like the city and district variants.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.math.BigDecimal;

@NoArgsConstructor
@Getter
@Setter
@ApiModel(description = "渠道与省关联响应VO")
public class GeoChannelProvinceRespVo extends AbstractGeoChannelAreaRespVo implements Comparable<GeoChannelProvinceRespVo> {

    private static final long serialVersionUID = -2416965831506773130L;

    @ApiModelProperty(value = "关联的省份ID", example = "3")
    @Stringify
    @JsonProperty("provinceId")
    private Long provinceId;

    /**
     * Sets the inherited fields directly as well as provinceId. The parameters run with
     * channelCode second and provinceId eighth, so positional callers must follow this order.
     */
    public GeoChannelProvinceRespVo(String channelName, String channelCode, Long id, Long geoChannelId, String code,
                                    BigDecimal lat, BigDecimal lon, Long provinceId, String channelDataId, String name) {
        this.channelName = channelName;
        this.id = id;
        this.geoChannelId = geoChannelId;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
        this.provinceId = provinceId;
        this.channelDataId = channelDataId;
        this.name = name;
        this.channelCode = channelCode;
    }

    /**
     * Sorts ascending by geoChannelId, for example 1 before 4. Both objects need a non-null
     * geoChannelId, or Long.compareTo throws NullPointerException. Equal ids yield 0.
     */
    @Override
    public int compareTo(GeoChannelProvinceRespVo o) {
        return this.getGeoChannelId().compareTo(o.getGeoChannelId());
    }
}

/*
 * Response describing one channel's record for a city, with a stringified city id. It is
 * comparable, so lists of these can be sorted by channel id.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.math.BigDecimal;

@NoArgsConstructor
@Getter
@Setter
@ApiModel(description = "渠道与市关联响应VO")
public class GeoChannelCityRespVo extends AbstractGeoChannelAreaRespVo implements Comparable<GeoChannelCityRespVo> {

    private static final long serialVersionUID = -2416965831506773130L;

    /**
     * Assigns inherited fields directly, so AbstractGeoChannelAreaRespVo must expose them to
     * subclasses. channelCode is the second parameter but is set last, so callers must pass the
     * arguments in the parameter order, not the field order.
     */
    public GeoChannelCityRespVo(String channelName, String channelCode, Long id, Long geoChannelId, String code,
                                BigDecimal lat,
                                BigDecimal lon, Long cityId, String channelDataId, String name) {
        this.channelName = channelName;
        this.id = id;
        this.geoChannelId = geoChannelId;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
        this.cityId = cityId;
        this.channelDataId = channelDataId;
        this.name = name;
        this.channelCode = channelCode;
    }

    /**
     * Orders ascending by geoChannelId, so ids 2 and 5 sort as 2 then 5. A null geoChannelId on
     * either side throws NullPointerException. Equal ids return 0, so a stable sort keeps their
     * input order.
     */
    @Override
    public int compareTo(GeoChannelCityRespVo o) {
        return this.getGeoChannelId().compareTo(o.getGeoChannelId());
    }

    @ApiModelProperty(value = "关联的城市id", example = "3")
    @Stringify
    private Long cityId;

}

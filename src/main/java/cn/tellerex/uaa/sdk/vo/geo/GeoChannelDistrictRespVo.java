/*
 * Response describing one channel's record for a district, with a stringified district id. It is
 * comparable, so lists of these can be sorted by channel id, like the city and province variants.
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
public class GeoChannelDistrictRespVo extends AbstractGeoChannelAreaRespVo implements Comparable<GeoChannelDistrictRespVo> {

    private static final long serialVersionUID = -2416965831506773130L;

    /**
     * Writes the inherited fields directly. The parameter order puts channelCode second and
     * districtId eighth, so a call must follow this signature rather than the field declaration
     * order.
     */
    public GeoChannelDistrictRespVo(String channelName, String channelCode, Long id, Long geoChannelId, String code,
                                    BigDecimal lat,
                                    BigDecimal lon, Long districtId, String channelDataId, String name) {
        this.channelName = channelName;
        this.id = id;
        this.geoChannelId = geoChannelId;
        this.code = code;
        this.lat = lat;
        this.lon = lon;
        this.districtId = districtId;
        this.channelDataId = channelDataId;
        this.name = name;
        this.channelCode = channelCode;
    }

    /**
     * Ascending by geoChannelId, for example 7 before 9. A null geoChannelId on either object
     * throws NullPointerException. Records with equal ids compare as 0, and a stable sort keeps
     * them in their incoming order.
     */
    @Override
    public int compareTo(GeoChannelDistrictRespVo o) {
        return this.getGeoChannelId().compareTo(o.getGeoChannelId());
    }

    @ApiModelProperty(value = "关联的区县id", example = "3")
    @Stringify
    private Long districtId;

}

/*
 * Request body that links one channel's raw area record to a local area, with the channel's data
 * id, code, name, channel id and centre coordinates. The javax.validation annotations reject a
 * blank code or a missing channel id when the request is validated. Without validation they have
 * no effect.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(description = "渠道与省市区关联请求VO")
public class AbstractGeoChannelAreaReqVo implements Serializable {

    private static final long serialVersionUID = -2416965831506773130L;
    @ApiModelProperty(name = "id", example = "222222")
    @Stringify
    protected Long id;
    @ApiModelProperty(name="原始数据的id",example = "222222")
    protected String channelDataId;
    @ApiModelProperty(name="编码",example = "110000")
    @NotBlank(message = "编码不能为空")
    protected String code;
    @ApiModelProperty(name="名称",example = "四川")
    protected String name;
    /**
     * Only checks for presence, so any Long value, including 0 or a negative number, passes.
     */
    @NotNull(message = "渠道id不能为空")
    @ApiModelProperty(name="对应渠道的id",example = "222222")
    protected Long geoChannelId;
    /**
     * The annotations carry no range constraint, so out-of-range coordinates such as the example
     * 445.23 are accepted.
     */
    @ApiModelProperty(name="中心点纬度",example = "445.23")
    protected BigDecimal lat;
    @ApiModelProperty(name="中心点经度",example = "445.23")
    protected BigDecimal lon;

    public Long getId() {
        return id;
    }

    public String getChannelDataId() {
        return channelDataId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Long getGeoChannelId() {
        return geoChannelId;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public BigDecimal getLon() {
        return lon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setChannelDataId(String channelDataId) {
        this.channelDataId = channelDataId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGeoChannelId(Long geoChannelId) {
        this.geoChannelId = geoChannelId;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public void setLon(BigDecimal lon) {
        this.lon = lon;
    }
}

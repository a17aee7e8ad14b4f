/*
 * Response form of a channel-to-area link. It adds the channel's code and name to the fields of
 * the request VO. Each field has an explicit @JsonProperty, so its JSON key is fixed to the field
 * name and does not depend on how the accessor methods are named.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The API description text is the same as the request VO's, even though this class is the
 * response.
 */
@ApiModel(description = "渠道与省市区关联请求VO")
public class AbstractGeoChannelAreaRespVo implements Serializable {

    private static final long serialVersionUID = -2416965831506773130L;
    @ApiModelProperty(name = "id", example = "222222")
    @Stringify
    @JsonProperty("id")
    protected Long id;
    @ApiModelProperty(name="原始数据的id",example = "222222")
    @JsonProperty("channelDataId")
    protected String channelDataId;
    @ApiModelProperty(name="编码",example = "2233")
    @JsonProperty("code")
    protected String code;

    @ApiModelProperty(name="渠道编码",example = "19")
    @JsonProperty("channelCode")
    protected String channelCode;
    @ApiModelProperty(name="名称",example = "四川")
    @JsonProperty("name")
    protected String name;
    @ApiModelProperty(name="对应渠道的id",example = "222222")
    @Stringify
    @JsonProperty("geoChannelId")
    protected Long geoChannelId;
    /**
     * A plain BigDecimal, so the digits received from the channel are kept as given.
     */
    @ApiModelProperty(name="中心点纬度",example = "445.23")
    @JsonProperty("lat")
    protected BigDecimal lat;
    @ApiModelProperty(name="中心点经度",example = "445.23")
    @JsonProperty("lon")
    protected BigDecimal lon;

    /**
     * Not present in the request VO. It is only ever filled in on the response side.
     */
    @ApiModelProperty(name="渠道名称",example = "百度")
    @JsonProperty("channelName")
    protected String channelName;

    public Long getId() {
        return id;
    }

    public String getChannelDataId() {
        return channelDataId;
    }

    public String getCode() {
        return code;
    }

    public String getChannelCode() {
        return channelCode;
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

    public String getChannelName() {
        return channelName;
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

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}

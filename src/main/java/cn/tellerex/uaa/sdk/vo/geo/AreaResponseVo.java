/*
 * Flat area record with a prefix, province id, name, id and coordinates. Unlike the abstract area
 * classes it has no sort order. A two-argument constructor fills only the name and id.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel("GEO信息返回对象VO")
public class AreaResponseVo implements Serializable {

    private static final long serialVersionUID = 7287880909401502168L;
    @ApiModelProperty(value = "前缀",example = "xxx")
    private String prefix;

    /**
     * Set for areas below province level to point at their province. It stays null when only the
     * short constructor is used.
     */
    @ApiModelProperty(value = "省id",example = "1")
    @Stringify
    private Long provinceId;

    @ApiModelProperty(value = "省市区县名称",example = "成都市")
    private String name;

    @ApiModelProperty(value = "省市区县对应的id",example = "1")
    @Stringify
    private Long id;

    @ApiModelProperty(value = "纬度",example = "323.12314")
    private BigDecimal lat;

    @ApiModelProperty(value = "经度",example = "51.1235")
    private BigDecimal lon;

    public String getPrefix() {
        return prefix;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public BigDecimal getLon() {
        return lon;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public void setLon(BigDecimal lon) {
        this.lon = lon;
    }

    /**
     * Sets only name and id. Prefix, provinceId, lat and lon stay null until their setters are
     * called.
     */
    public AreaResponseVo(String name, Long id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-arg constructor.
     * Frameworks that build the object and then call setters, such as Jackson, need this one.
     */
    public AreaResponseVo() {
    }
}

/*
 * Holds an area (id, code, name, order, coordinates, description, prefix and status) for
 * subclasses to extend. Here status is a plain Integer and the class has latitude and longitude.
 * Objects sort by prefix alone.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract  class AbstractAreaResponseVo  implements Serializable, Comparable<AbstractAreaResponseVo> {

    private static final long serialVersionUID = -5036963120638875355L;

    @ApiModelProperty(value = "省市区对应的id", example = "1")
    @Stringify
    protected Long id;

    /**
     * The annotation describes this as the initials of the name, for example "SC". The sibling geo
     * class instead uses a numeric internal code such as "510000".
     */
    @ApiModelProperty(value = "省市区名称对应的拼音首字母简写", example = "SC")
    protected String innerCode;

    @ApiModelProperty(value = "省市区显示的名称", example = "四川")
    protected String name;

    @ApiModelProperty(value = "显示顺序", example = "1")
    protected Integer idx;

    /**
     * BigDecimal keeps the decimal digits of a coordinate such as 30.367481 exactly, with no
     * binary rounding.
     */
    @ApiModelProperty(value = "纬度", example = "30.367481")
    protected BigDecimal lat;

    @ApiModelProperty(value = "经度" , example = "102.899160")
    protected BigDecimal lon;

    @ApiModelProperty(value = "描述", example = "四川省")
    protected String description;

    @ApiModelProperty(value = "名称对应的拼音首字母", example = "S")
    protected String prefix;

    /**
     * A raw Integer code rather than the CommonStatus enum used by the other area classes, so
     * callers must convert between the two themselves.
     */
    @ApiModelProperty(value = "GEO状态", example = "1")
    protected Integer status;

    /**
     * Orders only by prefix, with the same rules as the geo variant. Equal prefixes compare as 0,
     * and a null prefix on either object throws NullPointerException.
     */
    @Override
    public int compareTo(AbstractAreaResponseVo o) {
        return this.prefix.compareTo(o.prefix);
    }

    public Long getId() {
        return id;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getName() {
        return name;
    }

    public Integer getIdx() {
        return idx;
    }

    public BigDecimal getLat() {
        return lat;
    }

    public BigDecimal getLon() {
        return lon;
    }

    public String getDescription() {
        return description;
    }

    public String getPrefix() {
        return prefix;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setLat(BigDecimal lat) {
        this.lat = lat;
    }

    public void setLon(BigDecimal lon) {
        this.lon = lon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

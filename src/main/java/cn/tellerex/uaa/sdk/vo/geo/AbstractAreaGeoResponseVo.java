/*
 * Defines the shared fields of an area response (province, city or district): id, internal code,
 * display name, former names, English names, display order, description, initial-letter prefix and
 * a CommonStatus. Subclasses add their own fields and inherit the getters and setters here. The
 * id/name/former-name getters satisfy IIdAndNameAndFormerNameAble, so code written against that
 * interface can read any subclass. Ordering through Comparable uses only the prefix field, so it
 * must be set before a list of these objects is sorted.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Set;

/**
 * 包含 id name innerCode, formerName, prefix, status, idx 字段
 */
public abstract class AbstractAreaGeoResponseVo implements Serializable, IIdAndNameAndFormerNameAble, Comparable<AbstractAreaGeoResponseVo> {

    private static final long serialVersionUID = -5036963120638875355L;

    @ApiModelProperty(value = "省市区对应的id", example = "1")
    @Stringify
    protected Long id;

    @ApiModelProperty(value = "内部编码", example = "510000")
    protected String innerCode;

    @ApiModelProperty(value = "省市区显示的名称", example = "四川")
    protected String name;
    /**
     * A Set, so a former name given twice is kept once.
     */
    @ApiModelProperty(value = "省市区显示的曾用名", example = "四川")
    protected Set<String> formerName;

    /**
     * 英文名称
     */
    @ApiModelProperty(value = "英文名称", example = "english")
    private String englishName;

    /**
     * 英文曾用名
     */
    @ApiModelProperty(value = "省市区显示的英文曾用名", example = "english")
    protected Set<String> formerEnglishName;

    @ApiModelProperty(value = "显示顺序", example = "1")
    protected Integer idx;

    @ApiModelProperty(value = "描述", example = "四川省")
    protected String description;

    @ApiModelProperty(value = "名称对应的拼音首字母", example = "S")
    protected String prefix;

    @ApiModelProperty(value = "GEO状态", example = "1")
    protected CommonStatus status;

    /**
     * Compares prefixes with String.compareTo, so "C" sorts before "S" (the result is negative).
     * Equal prefixes give 0, so a TreeSet or TreeMap keyed on this ordering treats two areas that
     * share a prefix as one element. A null prefix on either side throws NullPointerException.
     */
    @Override
    public int compareTo(AbstractAreaGeoResponseVo o) {
        return this.prefix.compareTo(o.prefix);
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getInnerCode() {
        return innerCode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<String> getFormerName() {
        return formerName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public Set<String> getFormerEnglishName() {
        return formerEnglishName;
    }

    public Integer getIdx() {
        return idx;
    }

    public String getDescription() {
        return description;
    }

    public String getPrefix() {
        return prefix;
    }

    public CommonStatus getStatus() {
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

    /**
     * Keeps the given set reference, so later changes to that set show through getFormerName.
     */
    public void setFormerName(Set<String> formerName) {
        this.formerName = formerName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFormerEnglishName(Set<String> formerEnglishName) {
        this.formerEnglishName = formerEnglishName;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }
}

/*
 * Shared request body for updating a geographic record: id, current and former names in two
 * languages, code, prefix, description, sort index and status. Bean validation requires a
 * non-blank code and name. getIdx turns a missing sort value into 0, and subclasses such as the
 * district request add their own required parent ids.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Set;

import javax.validation.constraints.NotBlank;

public class GeoUpdateReqVo implements Serializable {

    private static final long serialVersionUID = -2416965831506773130L;

    @ApiModelProperty(value = "ID",example = "3")
    private Long id;

    /**
     * As a Set, repeated former names collapse into one entry; the getter returns the stored set
     * or null as is.
     */
    @ApiModelProperty(value = "曾用名",example = "四川省1")
    private Set<String> formerName;

    /**
     * Protected rather than private, so subclasses can read and assign it directly as well as
     * through the accessors.
     */
    @ApiModelProperty(value = "英文曾用名",example = "四川省1")
    protected Set<String> formerEnglishName;

    @ApiModelProperty(value = "编码",example = "xx")
    @NotBlank(message = "编码不能为空")
    private String innerCode;

    @ApiModelProperty(value = "名称",example = "xxx")
    @NotBlank(message = "名称不能为空")
    private String name;

    @ApiModelProperty(value = "英文名称",example = "english")
    private String englishName;

    @ApiModelProperty(value = "前缀",example = "xx")
    private String prefix;

    @ApiModelProperty(value = "描述",example = "xx")
    private String description;

    /**
     * May be left null; getIdx reports that as 0.
     */
    @ApiModelProperty(value = "排序",example = "1")
    private Integer idx;

    @ApiModelProperty(value = "状态",example = "ENABLE")
    private CommonStatus status;

    /**
     * Substitutes 0 for a missing value, so callers can unbox the result without a null check. For
     * example, after setIdx(null), getIdx() returns 0 while the field itself stays null.
     */
    public Integer getIdx() {
        return idx == null ? 0 : this.idx;
    }

    public Long getId() {
        return this.id;
    }

    public Set<String> getFormerName() {
        return this.formerName;
    }

    public Set<String> getFormerEnglishName() {
        return this.formerEnglishName;
    }

    public String getInnerCode() {
        return this.innerCode;
    }

    public String getName() {
        return this.name;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getDescription() {
        return this.description;
    }

    public CommonStatus getStatus() {
        return this.status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFormerName(Set<String> formerName) {
        this.formerName = formerName;
    }

    public void setFormerEnglishName(Set<String> formerEnglishName) {
        this.formerEnglishName = formerEnglishName;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }
}

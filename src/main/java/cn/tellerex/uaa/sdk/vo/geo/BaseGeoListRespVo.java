/*
 * List row for a geo entry: a String id, name, internal code, status, prefix and parent name. A
 * helper stores a Long id as text, so list builders can fill the row directly from numeric keys.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("基础GEO对象信息VO")
public class BaseGeoListRespVo implements Serializable {
    private static final long serialVersionUID = -1676456850972352130L;
    @ApiModelProperty(value = "GEO ID", example = "1")
    private String id;

    @ApiModelProperty(value = "GEO 名称", example = "xx")
    private String name;

    @ApiModelProperty(value = "GEO 编码", example = "xx")
    private String innerCode;

    /**
     * The API text lists ENABLE and DISABLE as the expected CommonStatus values.
     */
    @ApiModelProperty("GEO 状态 ENABLE DISABLE")
    private CommonStatus status;

    @ApiModelProperty(value = "前缀", example = "xx")
    private String prefix;

    /**
     * Name of the enclosing area, for example the province of a city. It is filled in by whoever
     * builds the row.
     */
    @ApiModelProperty(value = "父名称", example = "xx")
    private String parentName;

    /**
     * With a Long argument, String.valueOf resolves to valueOf(Object). So 42L is stored as "42",
     * and a null Long is stored as the four-letter text "null", not as null.
     */
    public void longIdToString(Long idLong) {
        setId(String.valueOf(idLong));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public CommonStatus getStatus() {
        return status;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getParentName() {
        return parentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}

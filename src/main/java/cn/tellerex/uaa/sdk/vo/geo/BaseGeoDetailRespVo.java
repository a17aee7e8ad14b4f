/*
 * Abstract base for geo detail responses, with id, code, name, prefix and a CommonStatus. Its
 * fields are private, so subclasses reach them only through the getters and setters.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public abstract class BaseGeoDetailRespVo implements Serializable {
    private static final long serialVersionUID = -5213968197540753278L;

    @ApiModelProperty(value = "id", example = "3329")
    private String id;

    @ApiModelProperty(value = "编码", example = "xxx")
    private String code;

    @ApiModelProperty(value = "名称", example = "成都")
    private String name;

    /**
     * An enum rather than an Integer code. It is serialized however the CommonStatus enum itself
     * is serialized.
     */
    @ApiModelProperty("状态")
    private CommonStatus status;

    @ApiModelProperty(value = "前缀", example = "xxx")
    private String prefix;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public CommonStatus getStatus() {
        return status;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}

/*
 * Request carrying a channel's id, name, description, code and status. Name and code must be
 * non-blank when validated, while the id, description and status may be null.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Getter
@Setter
@ApiModel(description = "渠道管理请求VO")
public class GeoChannelUpdateReqVo implements Serializable {

    private static final long serialVersionUID = -2416965831506773130L;

    /**
     * Carries no validation constraint, so a request without an id still passes validation.
     */
    @Stringify
    @ApiModelProperty(name = "渠道id", example = "222222")
    private Long id;

    @NotBlank(message = "渠道名称不能为空")
    @ApiModelProperty(name = "渠道名称", example = "高德地图")
    private String name;

    @ApiModelProperty(name = "渠道描述", example = "xxxxx")
    private String description;

    /**
     * Same rule as name: null, empty and whitespace-only codes fail validation.
     */
    @NotBlank(message = "渠道编码不能为空")
    @ApiModelProperty(name = "渠道编码", example = "xxx")
    private String code;

    @ApiModelProperty(name = "渠道状态", example = "1")
    private CommonStatus status;
}

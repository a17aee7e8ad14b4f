/*
 * Request linking a channel to a district. It adds the district id to the shared channel-area
 * request fields.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
@ApiModel(description = "渠道与市关联请求VO")
public class GeoChannelDistrictReqVo extends AbstractGeoChannelAreaReqVo {

    private static final long serialVersionUID = -2416965831506773130L;

    /**
     * Validation rejects a null value with the message given here.
     */
    @NotNull(message = "区/县id不能为空")
    @ApiModelProperty(value = "对应的区/县ID", example = "3")
    private Long districtId;
}

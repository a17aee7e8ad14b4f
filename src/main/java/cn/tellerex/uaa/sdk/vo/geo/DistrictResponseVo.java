/*
 * District detail response that adds city and province ids to the shared area fields. Unlike
 * DistrictChannelResponseVo, it has no @Stringify on the ids and no channel list.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ApiModel("区域详细信息对象VO")
public class DistrictResponseVo extends AbstractAreaResponseVo {

    private static final long serialVersionUID = -6445799707674086935L;

    @ApiModelProperty(value = "城市ID", example = "3")
    private Long cityId;

    @ApiModelProperty(value = "省ID", example = "3")
    private Long provinceId;
}

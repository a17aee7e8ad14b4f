/*
 * Paging request for the city list that adds a province id to the inherited page fields.
 * provinceId has no @NotNull, so a null value passes bean validation.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ApiModel("城市列表分页查询请求VO")
public class CityPageListReqVo extends PageVO {

    private static final long serialVersionUID = -3107048077555246197L;

    @ApiModelProperty(value = "省id", example = "3")
    private Long provinceId;
}

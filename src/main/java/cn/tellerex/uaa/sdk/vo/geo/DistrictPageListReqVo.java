/*
 * Paging request for the district list that adds the parent city id to the inherited page fields.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import cn.tellerex.common.vo.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
@ApiModel("区县列表分页查询请求VO")
public class DistrictPageListReqVo extends PageVO {

    private static final long serialVersionUID = 1053269661175520842L;

    /**
     * Required. When the request is validated, a null cityId is rejected before any query uses it.
     */
    @NotNull
    @ApiModelProperty(value = "城市ID", example = "3")
    private Long cityId;
}

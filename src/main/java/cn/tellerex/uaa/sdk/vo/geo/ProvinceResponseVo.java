/*
 * Province detail response that adds the containing region id to the fields of
 * AbstractAreaResponseVo. Lombok @Getter and @Setter generate its accessors.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@ApiModel("省份详情信息对象VO")
@Getter
@Setter
public class ProvinceResponseVo extends AbstractAreaResponseVo{

    private static final long serialVersionUID = -8454283014805492502L;

    @ApiModelProperty(value = "省份所在区域ID",example = "3")
    private Long regionId;

}

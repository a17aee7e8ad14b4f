/*
 * Request body for updating a district. It reuses every field and validation rule of
 * GeoUpdateReqVo and adds a province id and a city id, both rejected by bean validation when null.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

public class GeoDistrictUpdateReqVo extends GeoUpdateReqVo {

    @NotNull(message = "省份id不能为空！")
    @ApiModelProperty(value = "省份Id",example = "2")
    private Long provinceId;

    @ApiModelProperty(value = "城市Id",example = "2")
    @NotNull(message = "城市id不能为空！")
    private Long cityId;

    public Long getProvinceId() {
        return this.provinceId;
    }

    public Long getCityId() {
        return this.cityId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }
}

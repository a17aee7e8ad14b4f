/*
 * Serializable city record holding the same identity and province fields as CityItemRespVo, plus a
 * hot-city flag, a text form of that flag and a display order. Lombok supplies the accessors and
 * toString.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@ApiModel("城市信息对象VO")
public class CityItemVo implements Serializable {

    private static final long serialVersionUID = 645813172034333963L;

    @ApiModelProperty(value = "前缀", example = "xx")
    private String prefix;

    @ApiModelProperty(value = "城市id", example = "3")
    private Long cityId;

    @ApiModelProperty(value = "城市名称", example = "成都")
    private String cityName;

    @ApiModelProperty(value = "省名称", example = "四川省")
    private String provinceName;

    @ApiModelProperty(value = "省id", example = "3")
    private Long provinceId;

    /**
     * Boxed Boolean, so it can be null as well as true or false. For a wrapper type Lombok names
     * the accessors getIsHotCity and setIsHotCity.
     */
    @ApiModelProperty(value = "是否是热点城市", example = "false")
    private Boolean isHotCity;

    @ApiModelProperty(value = "是否是热点城市文本值", example = "xxx")
    private String isHotCityText;

    /**
     * Boxed display order, so it stays null until it is set.
     */
    @ApiModelProperty(value = "显示顺序", example = "3")
    private Integer idx;
}

/*
 * Serializable value object carrying one city's prefix, id and name along with the id and name of
 * its province. Lombok generates the getters, setters and toString, and the Swagger annotations
 * describe each field in the generated API docs.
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
@ApiModel("城市信息返回对象VO")
public class CityItemRespVo implements Serializable {

    private static final long serialVersionUID = 3765382521666106084L;

    @ApiModelProperty(value = "城市前缀", example = "xx")
    private String prefix;

    @ApiModelProperty(value = "城市id", example = "1")
    private Long cityId;

    @ApiModelProperty(value = "城市名称", example = "成都")
    private String cityName;

    @ApiModelProperty(value = "省名称", example = "四川省")
    private String provinceName;

    @ApiModelProperty(value = "省id", example = "1")
    private Long provinceId;
}

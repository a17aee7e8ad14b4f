/*
 * Data carrier that adds a parent id and name, a tree level and a grandparent id to the area
 * fields inherited from AbstractAreaResponseVo. Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("统一接收省市区信息Vo")
@Data
public class GeoDetailRegVo extends AbstractAreaResponseVo {

    @ApiModelProperty(value = "对应上级id",example = "1")
    private Long parent;

    @ApiModelProperty(value = "对应上级名称",example = "xxx")
    private String parentName;

    @ApiModelProperty(value = "Tree层级，对应省市区",example = "1")
    private Integer levels;

    @ApiModelProperty(value = "Tree对应上上级ID--省",example = "3")
    private Integer grandFa;
}

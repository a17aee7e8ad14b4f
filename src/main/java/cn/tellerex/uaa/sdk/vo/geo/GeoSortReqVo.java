/*
 * Request item for reordering: it pairs a record id with its new sort value, and bean validation
 * requires both to be non-null.
 */
package cn.tellerex.uaa.sdk.vo.geo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("geo排序时的请求VO")
public class GeoSortReqVo {
    @NotNull(message = "排序id不能为空")
    @ApiModelProperty(value = "ID",example = "3")
    private Long id;

    /**
     * Any integer passes validation, including negatives and duplicates across items; only null is
     * rejected.
     */
    @NotNull(message = "排序值不能为空")
    @ApiModelProperty(value = "排序",example = "1")
    private Integer idx;

    public Long getId() {
        return this.id;
    }

    public Integer getIdx() {
        return this.idx;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }
}

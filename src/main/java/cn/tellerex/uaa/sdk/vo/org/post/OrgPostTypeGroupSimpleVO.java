/*
 * Summary result for a post-type group. It adds the stored id, the status, and who created or last
 * changed the group and when, to the fields of the create request it extends. Both timestamps are
 * written as text in a fixed pattern and zone, and null fields are omitted from JSON. The detail
 * result extends it with post types and roles.
 */
package cn.tellerex.uaa.sdk.vo.org.post;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.uaa.sdk.enums.CommonStatus;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.sql.Timestamp;

@ApiModel(description = "岗位类型分组简要结果")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrgPostTypeGroupSimpleVO extends OrgPostTypeGroupCreateReqVO {

    /**
     * Database id of the group; unlike in the update request, nothing here marks it as required.
     */
    @ApiModelProperty(value = "id" , example = "1")
    @Stringify
    private Long id ;


    @ApiModelProperty("是否启用")
    private CommonStatus status;


    @ApiModelProperty(value = "创建人账号", example = "8888888")
    private String createBy;

    /**
     * Formatted in GMT+8 whatever the server's zone is, so an instant at 00:00 UTC is written with
     * the clock time 08:00:00.
     */
    @ApiModelProperty(value = "创建", example = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Timestamp createTimestamp;

    @ApiModelProperty(value = "修改人账号", example = "8888888")
    private String updateBy;

    /**
     * Uses the same pattern and GMT+8 zone as createTimestamp.
     */
    @ApiModelProperty(value = "最后一次修改时间", example = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Timestamp updateTimestamp;

    public Long getId() {
        return id;
    }

    public CommonStatus getStatus() {
        return status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Timestamp getCreateTimestamp() {
        return createTimestamp;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public Timestamp getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(CommonStatus status) {
        this.status = status;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTimestamp(Timestamp createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTimestamp(Timestamp updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        // Lists only the six fields declared here; the inherited name, code and other request
        // fields are not printed.
        return "OrgPostTypeGroupSimpleVO(id=" + this.getId() + ", status=" + this.getStatus() + ", createBy=" + this.getCreateBy() + ", createTimestamp=" + this.getCreateTimestamp() + ", updateBy=" + this.getUpdateBy() + ", updateTimestamp=" + this.getUpdateTimestamp() + ")";
    }
}

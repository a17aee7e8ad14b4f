/*
 * Describes one post in an organization: its validated name, code, capacity and unit uid, links to
 * a leader post and an org node, and the set of employee job numbers holding it. Employees are
 * gathered through addEmployee into a sorted set that JSON never carries; serialization exposes
 * only the digest that getEmployeeDigest returns. The post type is resolved on demand through
 * OrgDataLoader by uid, with a fallback to a type inferred from the post name by
 * OrgPostTypeHelper. getOrgPostTypeEnum turns a missing post type into OTHERS, and compareTo
 * orders posts by the inherited uid.
 */
package cn.tellerex.uaa.sdk.vo.org;

import cn.tellerex.common.utils.security.MD5Utils;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.core.org.OrgPostTypeHelper;
import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

@ApiModel(description = "岗位")
public class OrgPostVO extends OrgDigestVO implements Comparable<OrgPostVO> {
    /**
     * 名字
     */
    @ApiModelProperty(value = "岗位名字", example = "JAVA开发组")
    @NotNull(message = "名字 不能为空")
    @Size(min = 1, max = 100, message = "名字 长度范围1-100")
    private String name;
    /**
     * 描述
     */
    @ApiModelProperty(value = "岗位描述", example = "岗位描述")
    private String description;
    /**
     * 岗位编码
     */
    @ApiModelProperty(value = "当前岗位的编码", example = "888888")
    @NotNull(message = "编码 不能为空")
    @Size(min = 1, max = 32, message = "编码 长度范围1-32")
    private String code;
    /**
     * 老系统的编码 可以不传
     */
    @ApiModelProperty(value = "当前岗位对应老系统的编码，可以为空", example = "999999")
    @Size(max = 32, message = "老系统编码 长度范围0-32")
    private String externalCode;
    /**
     * 岗位类型
     */
    @ApiModelProperty(value = "岗位类型Uid", example = "DISTRICT_MANAGER")
    private String postTypeUid;
    /**
     * 编制
     */
    @ApiModelProperty(value = "编制, 不能为空，最小为1人", example = "1")
    @NotNull(message = "编制人数不能为空，最小为1人")
    @Min(value = 1L, message = "岗位最小编制为1人")
    private Integer capacity;
    /**
     * 上级岗位uid 可为空
     */
    @ApiModelProperty("岗位直属上级岗位Uid")
    private String leaderPostUid;
    /**
     * The resolved leader object is kept out of JSON, so only leaderPostUid travels; in this class
     * the link is set only through setLeaderPost.
     */
    @ApiModelProperty("岗位直属上级岗位")
    @JsonIgnore
    private OrgPostVO leaderPost;
    /**
     * 挂靠的组织单元uid
     */
    @ApiModelProperty("岗位直属上级岗位")
    @NotNull(message = "组织单元uid 不能为空")
    @Size(min = 1, max = 32, message = "组织单元uid 长度范围1-32")
    private String orgUnitUid;
    /**
     * 当前岗位挂载的组织节点
     */
    @ApiModelProperty("该岗位挂靠的组织单元")
    @JsonIgnore
    private OrgNodeVO orgNode;
    /**
     * 当前岗位下的员工的数字摘要
     */
    @ApiModelProperty("该岗位下任职的员工的信息摘要")
    private String employeeDigest;
    /**
     * Job numbers of the employees in this post, kept out of JSON. addEmployee creates it as a
     * TreeSet, so the digest input comes in sorted order, while setEmployees may install any Set
     * with its own iteration order.
     */
    @JsonIgnore
    private Set<String> employees;

    /**
     * A digest set through setEmployeeDigest takes precedence; otherwise it is recomputed on each
     * call by MD5Utils from the employees joined with no separator, and null or empty employees
     * give null. Example: addEmployee("002") then addEmployee("001") leaves the TreeSet order 001,
     * 002, so the input is "001002" whatever the insertion order.
     */
    public String getEmployeeDigest() {
        if (this.employeeDigest != null) {
            return employeeDigest;
        }
        if (CollectionUtils.isEmpty(this.employees)) {
            return null;
        }
        return MD5Utils.instance().digest(StringUtils.join(this.employees, ""));
    }

    public void addEmployee(String jobNumber) {
        // Creating the set lazily leaves employees null for a post with no staff, which
        // getEmployeeDigest treats like an empty set; adding a job number already present leaves
        // the set unchanged.
        if (null == this.employees) {
            this.employees = new TreeSet<>();
        }
        this.employees.add(jobNumber);
    }

    /**
     * Renders only the listed fields, so leaderPost, postTypeUid, employees and the digest do not
     * appear; orgNode is printed through its own toString.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("name", name)
                .append("description", description)
                .append("code", code)
                .append("externalCode", externalCode)
                .append("capacity", capacity)
                .append("leaderPostUid", leaderPostUid)
                .append("orgUnitUid", orgUnitUid)
                .append("orgNode", orgNode)
                .toString();
    }

    /**
     * Company and district are taken from the attached org node and are null while no node is set;
     * JsonIgnore keeps these derived values out of JSON.
     */
    @JsonIgnore
    public OrgNodeVO getCompany() {
        return this.orgNode == null ? null : this.orgNode.getCompany();
    }

    @JsonIgnore
    public OrgNodeVO getDistrict() {
        return this.orgNode == null ? null : this.orgNode.getDistrict();
    }

    /**
     * The lookup by postTypeUid comes first. When it returns null, an enum is inferred from the
     * post name and its constant name is used as the uid for a second lookup, so that fallback
     * finds something only if the loader holds post types keyed by those names.
     */
    @JsonIgnore
    @Nullable
    public OrgPostTypeVO getOrgPostType() {
        OrgPostTypeVO orgPostTypeVO = OrgDataLoader.getInstance().getPostTypeByUid(this.postTypeUid);
        if (orgPostTypeVO != null) {
            return orgPostTypeVO;
        }
        //根据岗位名字，推算岗位类型
        OrgPostTypeEnum orgPostTypeEnum = OrgPostTypeHelper.getInstance().parseByPostName(this.name);
        return OrgDataLoader.getInstance().getPostTypeByUid(orgPostTypeEnum.name());
    }

    /**
     * A missing post type maps to OTHERS; otherwise the type recorded on the resolved post type is
     * returned.
     */
    @JsonIgnore
    public OrgPostTypeEnum getOrgPostTypeEnum() {
        OrgPostTypeVO postType = this.getOrgPostType();
        return postType == null ? OrgPostTypeEnum.OTHERS : postType.getType();
    }


    /**
     * Orders by the inherited uid alone, so sorted collections such as a TreeSet keep only one of
     * two posts that share a uid.
     */
    @Override
    public int compareTo(OrgPostVO o) {
        return this.getUid().compareTo(o.getUid());
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCode() {
        return this.code;
    }

    public String getExternalCode() {
        return this.externalCode;
    }

    public String getPostTypeUid() {
        return this.postTypeUid;
    }

    public Integer getCapacity() {
        return this.capacity;
    }

    public String getLeaderPostUid() {
        return this.leaderPostUid;
    }

    public OrgPostVO getLeaderPost() {
        return this.leaderPost;
    }

    public String getOrgUnitUid() {
        return this.orgUnitUid;
    }

    public OrgNodeVO getOrgNode() {
        return this.orgNode;
    }

    public Set<String> getEmployees() {
        return this.employees;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setExternalCode(final String externalCode) {
        this.externalCode = externalCode;
    }

    public void setPostTypeUid(final String postTypeUid) {
        this.postTypeUid = postTypeUid;
    }

    public void setCapacity(final Integer capacity) {
        this.capacity = capacity;
    }

    public void setLeaderPostUid(final String leaderPostUid) {
        this.leaderPostUid = leaderPostUid;
    }

    public void setLeaderPost(final OrgPostVO leaderPost) {
        this.leaderPost = leaderPost;
    }

    public void setOrgUnitUid(final String orgUnitUid) {
        this.orgUnitUid = orgUnitUid;
    }

    public void setOrgNode(final OrgNodeVO orgNode) {
        this.orgNode = orgNode;
    }

    public void setEmployeeDigest(final String employeeDigest) {
        this.employeeDigest = employeeDigest;
    }

    public void setEmployees(final Set<String> employees) {
        this.employees = employees;
    }

    /**
     * After the canEqual check keeps the comparison symmetric, the superclass state is compared
     * first, then every field here, including leaderPost (compared by its own equals) and the
     * employee digest.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrgPostVO)) return false;
        final OrgPostVO other = (OrgPostVO) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$externalCode = this.getExternalCode();
        final Object other$externalCode = other.getExternalCode();
        if (this$externalCode == null ? other$externalCode != null : !this$externalCode.equals(other$externalCode))
            return false;
        final Object this$postTypeUid = this.getPostTypeUid();
        final Object other$postTypeUid = other.getPostTypeUid();
        if (this$postTypeUid == null ? other$postTypeUid != null : !this$postTypeUid.equals(other$postTypeUid))
            return false;
        final Object this$capacity = this.getCapacity();
        final Object other$capacity = other.getCapacity();
        if (this$capacity == null ? other$capacity != null : !this$capacity.equals(other$capacity)) return false;
        final Object this$leaderPostUid = this.getLeaderPostUid();
        final Object other$leaderPostUid = other.getLeaderPostUid();
        if (this$leaderPostUid == null ? other$leaderPostUid != null : !this$leaderPostUid.equals(other$leaderPostUid))
            return false;
        final Object this$leaderPost = this.getLeaderPost();
        final Object other$leaderPost = other.getLeaderPost();
        if (this$leaderPost == null ? other$leaderPost != null : !this$leaderPost.equals(other$leaderPost))
            return false;
        final Object this$orgUnitUid = this.getOrgUnitUid();
        final Object other$orgUnitUid = other.getOrgUnitUid();
        if (this$orgUnitUid == null ? other$orgUnitUid != null : !this$orgUnitUid.equals(other$orgUnitUid))
            return false;
        final Object this$orgNode = this.getOrgNode();
        final Object other$orgNode = other.getOrgNode();
        if (this$orgNode == null ? other$orgNode != null : !this$orgNode.equals(other$orgNode)) return false;
        // Goes through the getter, so a digest computed from employees is compared even when the
        // stored field is null.
        final Object this$employeeDigest = this.getEmployeeDigest();
        final Object other$employeeDigest = other.getEmployeeDigest();
        if (this$employeeDigest == null ? other$employeeDigest != null : !this$employeeDigest.equals(other$employeeDigest))
            return false;
        final Object this$employees = this.getEmployees();
        final Object other$employees = other.getEmployees();
        if (this$employees == null ? other$employees != null : !this$employees.equals(other$employees)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrgPostVO;
    }

    /**
     * Starts from the superclass hash and folds in each field as result*59 plus its hash, with 43
     * for null, in the same order as equals. leaderPost adds its whole hash, so a chain of leaders
     * is hashed along its full length.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $externalCode = this.getExternalCode();
        result = result * PRIME + ($externalCode == null ? 43 : $externalCode.hashCode());
        final Object $postTypeUid = this.getPostTypeUid();
        result = result * PRIME + ($postTypeUid == null ? 43 : $postTypeUid.hashCode());
        final Object $capacity = this.getCapacity();
        result = result * PRIME + ($capacity == null ? 43 : $capacity.hashCode());
        final Object $leaderPostUid = this.getLeaderPostUid();
        result = result * PRIME + ($leaderPostUid == null ? 43 : $leaderPostUid.hashCode());
        final Object $leaderPost = this.getLeaderPost();
        result = result * PRIME + ($leaderPost == null ? 43 : $leaderPost.hashCode());
        final Object $orgUnitUid = this.getOrgUnitUid();
        result = result * PRIME + ($orgUnitUid == null ? 43 : $orgUnitUid.hashCode());
        final Object $orgNode = this.getOrgNode();
        result = result * PRIME + ($orgNode == null ? 43 : $orgNode.hashCode());
        // Uses the computed digest, keeping the hash consistent with equals, which compares the
        // same getter value.
        final Object $employeeDigest = this.getEmployeeDigest();
        result = result * PRIME + ($employeeDigest == null ? 43 : $employeeDigest.hashCode());
        final Object $employees = this.getEmployees();
        result = result * PRIME + ($employees == null ? 43 : $employees.hashCode());
        return result;
    }
}

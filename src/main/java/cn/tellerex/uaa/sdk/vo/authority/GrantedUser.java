/*
 * Represents the logged-in user on top of JwtUserDetails, adding IP, department, title, an extra
 * attribute string and the employee's organisation-post information. The post is loaded lazily:
 * getPost fetches it by job number through UaaAuthHelper on first call, keeps it in a transient
 * field, fills department and title from it and swallows any failure. getOrgPostType,
 * getOrgNodeOfMyLeading, getOrgNodeOfMyBelong and getMainPostOrgUnit all go through getPost, so
 * any of them can trigger that load. getAttribute likewise filters and caches the attribute on
 * first use, and equals and hashCode call it, so comparing users can trigger the filtering too.
 */
package cn.tellerex.uaa.sdk.vo.authority;

import cn.tellerex.common.utils.ValueUtils;
import cn.tellerex.uaa.sdk.core.auth.UaaAuthHelper;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostTypeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostVO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 当前登录用户
 */
@ApiModel(description = "登录账号")
public class GrantedUser extends JwtUserDetails {

    /**
     * Used only at trace level, to record failed post loads.
     */
    private static final Logger log = LoggerFactory.getLogger(GrantedUser.class);

    /**
     * 用户的IP
     */
    @ApiModelProperty(value = "用户的IP", example = "127.0.0.1")
    private String ip;

    /**
     * 所属部门，主岗的组织架构中获取
     */
    @ApiModelProperty(value = "所属部门，主岗的组织架构中获取", example = "技术部-开发团队")
    private String department;

    /**
     * 职称
     */
    @ApiModelProperty(value = "职称", example = "Java开发工程师")
    private String title;

    /**
     * 员工岗位信息
     */
    @ApiModelProperty(value = "员工岗位信息")
    private transient EmployeeOrgPostInfo post;

    /**
     * 额外信息, 额外授权的数据就保存在这里，一般用于数据权限
     */
    @ApiModelProperty(value = "额外信息, 额外授权的数据就保存在这里，一般用于数据权限", example = "{}")
    private String attribute;

    /**
     * 获取员工岗位信息，首次访问时按工号加载，同时填充部门和职称
     */
    @Nullable
    public EmployeeOrgPostInfo getPost() {

        // Calls the overridden getJobNumber below, not the inherited one.
        final String jobNumber = this.getJobNumber();
        // A null post means nothing has been loaded yet or the last attempt failed or found
        // nothing, so each call retries until a result is kept; a blank job number skips the
        // lookup.
        if (post == null && StringUtils.isNotBlank(jobNumber)) {
            try {
                post = UaaAuthHelper.getEmployeeOrgInfo(jobNumber);
                if (post != null) {
                    this.setPost(post);

                    this.setDepartment(post.getDepartmentTitle());
                    // If the main post is null, the exception from this line is caught below,
                    // leaving post assigned and department set while title stays unchanged.
                    this.setTitle(post.getMainOrgPost().getName());
                }
            } catch (Throwable e) {
                // 岗位信息获取失败时忽略，仅记录trace日志
                if (log.isTraceEnabled()) {
                    // Passing the exception after the placeholder's value makes SLF4J log its
                    // stack trace.
                    log.trace("Load employee[{}] post info failed.", jobNumber, e);
                }
            }
        }

        // Still null when no job number is available or the lookup failed or found nothing.
        return post;
    }

    @Deprecated
    public OrgPostTypeEnum getOrgPostType() {

        // Precedence: the main post's type when its post-type uid is set, otherwise the first
        // deputy post with a uid, otherwise OTHERS.
        final EmployeeOrgPostInfo employeeOrgPostInfo = this.getPost();
        if (employeeOrgPostInfo == null) {
            return OrgPostTypeEnum.OTHERS;
        }

        // 主岗
        final OrgPostVO mainOrgPost = employeeOrgPostInfo.getMainOrgPost();
        if (mainOrgPost != null && StringUtils.isNotBlank(mainOrgPost.getPostTypeUid())) {

            // An unknown uid yields OTHERS right away; deputy posts are then not consulted.
            final OrgPostTypeVO postType = OrgDataLoader.getInstance().getPostTypeByUid(mainOrgPost.getPostTypeUid());
            return postType == null ? OrgPostTypeEnum.OTHERS : postType.getType();
        }

        // 副岗
        if (CollectionUtils.isNotEmpty(employeeOrgPostInfo.getDeputyOrgPosts())) {
            // Only the first deputy post carrying a uid is used; later ones are never reached,
            // even when that one resolves to OTHERS.
            for (OrgPostVO deputyOrgPost : employeeOrgPostInfo.getDeputyOrgPosts()) {

                if (deputyOrgPost != null && StringUtils.isNotBlank(deputyOrgPost.getPostTypeUid())) {
                    final OrgPostTypeVO postType = OrgDataLoader.getInstance().getPostTypeByUid(deputyOrgPost.getPostTypeUid());
                    return postType == null ? OrgPostTypeEnum.OTHERS : postType.getType();
                }
            }
        }

        return OrgPostTypeEnum.OTHERS;
    }

    /**
     * 工号，没有的话就是用户名
     */
    @Override
    public String getJobNumber() {
        // getPost and the leader comparisons below read this value rather than the inherited job
        // number.
        return ValueUtils.getValue(super.getJobNumber(), getUsername());
    }

    /**
     * 获取当前负责的组织架构：主岗所在公司或主岗所在组织节点
     */
    @JsonIgnore
    public OrgNodeVO getOrgNodeOfMyLeading() {

        final EmployeeOrgPostInfo employeeOrgPostInfo = this.getPost();
        if (employeeOrgPostInfo == null) {
            return null;
        }

        final OrgPostVO mainOrgPost = employeeOrgPostInfo.getMainOrgPost();
        if (mainOrgPost == null) {
            return null;
        }

        final OrgNodeVO company = mainOrgPost.getCompany();
        // Checked before the org node, so a user who leads both the company and the node gets the
        // company.
        if (company != null && Objects.equals(company.getLeaderJobNumber(), this.getJobNumber())) {
            // 他就是公司的负责人
            return company;
        }

        if (mainOrgPost.getOrgNode() != null && Objects.equals(mainOrgPost.getOrgNode().getLeaderJobNumber(), this.getJobNumber())) {
            // 所在组织节点的负责人
            return mainOrgPost.getOrgNode();
        }

        // Null both when no main post is known and when the user leads neither the company nor the
        // node.
        return null;
    }

    public OrgNodeVO getOrgNodeOfMyBelong() {

        final EmployeeOrgPostInfo employeeOrgPostInfo = this.getPost();
        if (employeeOrgPostInfo == null) {
            return null;
        }

        final OrgPostVO mainOrgPost = employeeOrgPostInfo.getMainOrgPost();
        if (mainOrgPost == null) {
            return null;
        }

        // 按照不同的岗位类型返回不同的数据
        switch (mainOrgPost.getOrgPostTypeEnum()) {
            case STORE_SALESMAN:
            case STORE_MANAGER:
                return mainOrgPost.getOrgNode();
            case DISTRICT_MANAGER:
                return mainOrgPost.getDistrict();
            case COMPANY_MANAGER:
                return mainOrgPost.getCompany();
            case OTHERS:
            default:
                // 其他岗位：优先返回所在公司，没有则返回所在组织节点
                final OrgNodeVO company = mainOrgPost.getCompany();
                // For example, a post with no company returns its org node, which may itself be
                // null.
                return (company == null) ? mainOrgPost.getOrgNode() : company;
        }
    }

    /**
     * 主岗所在的组织节点
     */
    @JsonIgnore
    public OrgNodeVO getMainPostOrgUnit() {

        final EmployeeOrgPostInfo post = this.getPost();
        // Returns null when either the post or its main post is missing.
        return post == null ? null : post.getMainOrgPost() == null ? null : post.getMainOrgPost().getOrgNode();
    }

    public String getAttribute() {

        // Null means not computed yet; if the filter returns null the field stays null and the
        // next call filters again, while any non-null result is cached.
        if (attribute == null) {
            // Filters the inherited attributes for the current project.
            attribute = UaaAuthHelper.getInstance().filterAttributeOfCurrentProject(this.getAttributes());
        }

        return attribute;
    }

// --------------------- GETTER / SETTER ---------------------

    public String getIp() {
        return this.ip;
    }

    public String getDepartment() {
        return this.department;
    }

    public String getTitle() {
        return this.title;
    }

    public void setIp(final String ip) {
        this.ip = ip;
    }

    public void setDepartment(final String department) {
        this.department = department;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setPost(final EmployeeOrgPostInfo post) {
        this.post = post;
    }

    /**
     * A value set here is returned as is without filtering; setting null makes the next
     * getAttribute compute it again.
     */
    public void setAttribute(final String attribute) {
        this.attribute = attribute;
    }

// --------------------- GETTER / SETTER ---------------------

    @Override
    public boolean equals(final Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof GrantedUser)) {
            return false;
        }
        final GrantedUser other = (GrantedUser) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain GrantedUser,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Fields of JwtUserDetails are compared by its own equals.
        if (!super.equals(o)) {
            return false;
        }
        final Object this$ip = this.getIp();
        final Object other$ip = other.getIp();
        if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) {
            return false;
        }
        final Object this$department = this.getDepartment();
        final Object other$department = other.getDepartment();
        if (this$department == null ? other$department != null : !this$department.equals(other$department)) {
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        // Reads through the getter, so comparing may compute and cache the attribute on both
        // users; post is not part of equality.
        final Object this$attribute = this.getAttribute();
        final Object other$attribute = other.getAttribute();
        if (this$attribute == null ? other$attribute != null : !this$attribute.equals(other$attribute)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GrantedUser;
    }

    @Override
    public int hashCode() {

        // Each field multiplies the running result by 59 and adds its hash, using 43 for null; for
        // example, with a null ip the first step gives super.hashCode() * 59 + 43.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $ip = this.getIp();
        result = result * PRIME + (($ip == null) ? 43 : $ip.hashCode());
        final Object $department = this.getDepartment();
        result = result * PRIME + (($department == null) ? 43 : $department.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + (($title == null) ? 43 : $title.hashCode());
        final Object $attribute = this.getAttribute();
        result = result * PRIME + (($attribute == null) ? 43 : $attribute.hashCode());
        return result;
    }
}

/*
 * Models one organization unit as a node in a tree. Each node holds its children in a set sorted
 * by uid and a transient parent link that is not serialized to JSON. Calling init on the root
 * rebuilds the parent links, and every upward lookup (getRoot, getParentOrgByTypeCode,
 * getDepartmentTitle, getCompany) depends on those links. Downward lookups check a node's direct
 * children before they recurse into each child's subtree, and they never test the node they start
 * from.
 */
package cn.tellerex.uaa.sdk.vo.org;

import cn.tellerex.common.jackson.annotation.Stringify;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.common.utils.ValueUtils;
import cn.tellerex.common.utils.security.MD5Utils;
import cn.tellerex.uaa.constants.OrgConstants;
import cn.tellerex.uaa.sdk.enums.GeoTypeEnum;
import cn.tellerex.uaa.sdk.enums.OrgUnitTypeEnum;
import cn.tellerex.uaa.sdk.vo.org.unit.ClonedOrgNodeVO;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 组织单元数据对象， 树形结构
 *
 */
@ApiModel(description = "组织单元节点VO")
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@EqualsAndHashCode(callSuper = true)
public class OrgNodeVO extends OrgDigestVO implements Comparable<OrgNodeVO> {

    @ApiModelProperty(value = "父级业务id", example = "xx")
    @Size(min = 1, max = 32, message = "父级业务id 长度范围1-32")
    private String parentUnitUid;

    @ApiModelProperty(value = "名称", example = "xx技术部")
    @NotNull(message = "名字不能为空")
    @Size(min = 1, max = 100, message = "名字长度范围1-100")
    private String name;

    @ApiModelProperty(value = "组织类型uid", example = "1")
    @NotNull(message = "组织类型uid 不能为空")
    @Size(min = 1, max = 32, message = "组织类型uid 长度范围1-32")
    private String typeUid;

    @ApiModelProperty(value = "组织类型编码", example = "COMPANY")
    @NotNull(message = "组织类型编码 不能为空")
    @Size(min = 1, max = 32, message = "组织类型编码 长度范围1-32")
    private String typeCode;

    @ApiModelProperty(value = "当前组织的编码", example = "100101")
    @NotNull(message = "编码 不能为空")
    @Size(min = 1, max = 32, message = "编码 长度范围1-32")
    private String code;

    @ApiModelProperty(value = "当前组织对应ERP的编码, 可以为空", example = "100101")
    @Size(max = 32, message = "ERP编码 长度范围0-32")
    private String erpCode;

    @ApiModelProperty(value = "是否为虚拟部门", example = "false")
    @NotNull
    private Boolean virtualDept;

    @ApiModelProperty(value = "当前部门的负责人工号", example = "88888888")
    private String leaderJobNumber;

    @ApiModelProperty(value = "当前部门的负责人名字", example = "Bond")
    private String leaderName;

    @ApiModelProperty(value = "公司id", example = "1")
    @NotNull(message = "公司id不能为空")
    @Stringify
    private Long companyId;

    @ApiModelProperty(value = "公司名字", example = "xx有限公司")
    private String companyName;
    /**
     * 组织层级，根层级为1
     */
    @ApiModelProperty("当前组织的层级, 层级越高，数字越小")
    @NotNull(message = "组织层级 不能为空")
    @Min(value = 1, message = "根层级为1")
    private Integer level;

    @ApiModelProperty("业务区域类型")
    private GeoTypeEnum geoType;

    @ApiModelProperty("业务区域类型业务主键")
    private String geoUid;

    @ApiModelProperty("下级节点")
    private Set<OrgNodeVO> children;

    @ApiModelProperty("更新时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    @Setter(AccessLevel.PROTECTED)
    @Getter(value = AccessLevel.PUBLIC)
    @ApiModelProperty("父级节点")
    @JsonIgnore
    private transient OrgNodeVO parent;

    @Setter(AccessLevel.PROTECTED)
    @Getter(AccessLevel.PUBLIC)
    @JsonIgnore
    private transient boolean cloned;

    /**
     * Creates an empty TreeSet on first access, so callers never get null. After any read, the
     * field is therefore non-null and is serialized as an empty set rather than being left out.
     */
    public Set<OrgNodeVO> getChildren() {
        if (children == null) {
            this.children = Sets.newTreeSet();
        }
        return children;
    }

    public void setChildren(Set<OrgNodeVO> children) {
        // The set is copied into a new TreeSet ordered by compareTo, so each child needs a
        // non-null uid. Children that share a uid collapse into one entry.
        this.children = (children == null) ? Sets.newTreeSet() : Sets.newTreeSet(children);
    }

    /**
     * 通过根节点，初始化父节点
     */
    public void init(OrgNodeVO parent) {
        //初始化父节点
        if (parent != null) {
            // A null argument leaves any existing parent in place, so init(null) on the root only
            // links its descendants.
            this.parent = parent;
        }
        // Links are set top-down, with each child recursing after its own parent has been
        // assigned. Cloned nodes stop the descent, so their subtrees keep whatever parent links
        // they already had.
        if (!isCloned() && this.hasChildren()) {
            for (OrgNodeVO child : children) {
                //初始化子节点的父节点
                child.init(this);
            }
        }
    }

    @JsonIgnore
    public OrgUnitTypeEnum getOrgUnitType() {
        return OrgUnitTypeEnum.parse(typeUid);
    }

    @JsonIgnore
    public String toMd5() {
        // The parent link, the cloned flag and the JsonIgnore getters are left out of the JSON.
        // The digest therefore covers this node's fields and its whole child subtree.
        String orgNodeJson = JsonUtils.obj2Json(this);
        return MD5Utils.instance().digest(orgNodeJson);
    }

    /**
     * 判断是否为根级组织等级
     */
    @JsonIgnore
    public Boolean isRootOrgUnit() {
        return ValueUtils.getValue(this.getLevel()).intValue() <= OrgConstants.DEFAULT_ORG_UNIT_ROOT_LEVEL.intValue();
    }

    /**
     * 判断是否拥有子组织
     */
    @JsonIgnore
    public Boolean hasChildren() {
        return CollectionUtils.isNotEmpty(this.getChildren());
    }

    /**
     * 通过类型向上找到最近一个父级
     */
    public OrgNodeVO getParentOrgByType(OrgUnitTypeEnum type) {
        return this.getParentOrgByTypeCode(type.name());
    }

    /**
     * 获取顶层组织
     */
    @JsonIgnore
    public OrgNodeVO getRoot() {
        // Climbs parent links until it reaches a node whose level is at or below the root level.
        // This needs init to have linked the chain that far, because a null parent reached earlier
        // fails on the next isRootOrgUnit call.
        OrgNodeVO node = this;
        while (!node.isRootOrgUnit()) {
            node = node.getParent();
        }
        return node;
    }

    /**
     * 通过编码向上找到最近一个父级
     */
    public OrgNodeVO getParentOrgByTypeCode(final String typeCode) {
        // The search starts at the parent, so this node is never returned even when its own type
        // code matches.
        return this.findParentOrgByPredicate(this.parent, orgNode -> Objects.equals(orgNode.getTypeCode(), typeCode));
    }

    /**
     * 查找所有指定类型的下级组织
     *
     * @param type 组织类型
     */
    public List<OrgNodeVO> getSubOrgByType(OrgUnitTypeEnum type) {
        return this.getSubOrgByTypeCode(type.name());
    }

    /**
     * 查找所有指定类型的下级组织
     *
     * @param typeCode 组织类型
     */
    public List<OrgNodeVO> getSubOrgByTypeCode(final String typeCode) {
        // Returns every matching descendant, not just the nearest. The direct children come first
        // in uid order, followed by the matches found in each child's subtree.
        return this.findSubOrgByPredicate(this.children, orgNode -> Objects.equals(orgNode.getTypeCode(), typeCode));
    }

    /**
     * 查找直属节点 包括非直属节点
     *
     * @param code 组织编码
     */
    public OrgNodeVO getSubOrgByCode(final String code) {
        // Returns the first match in this order: all direct children, then each child's subtree in
        // uid order. For example, if children A and B do not match, A's child A1 does not match,
        // A1's child X does match, and B's child B1 also matches, then X is returned even though
        // it is one level deeper than B1.
        return this.getSubOrgNodeByPredicate(orgNode -> Objects.equals(orgNode.getCode(), code));
    }

    /**
     * 查找直属节点 包括非直属节点
     *
     * @param uid 组织业务id
     */
    public OrgNodeVO getSubOrgByUid(final String uid) {
        return this.getSubOrgNodeByPredicate(orgNode -> Objects.equals(orgNode.getUid(), uid));
    }

    /**
     * 查找直属节点 包括非直属节点
     *
     * @param erpCode 组织在ERP里面的code
     */
    public OrgNodeVO getSubOrgByErpCode(final String erpCode) {
        return this.getSubOrgNodeByPredicate(orgNode -> Objects.equals(orgNode.getErpCode(), erpCode));
    }

    @JsonIgnore
    public Set<String> getOrgCodesIncludeCurrentNodeAndAllSubNodes() {
        // getSubOrgCodes builds a fresh HashSet on each call, so adding this node's code does not
        // touch the tree.
        Set<String> codes = getSubOrgCodes();
        codes.add(getCode());
        return codes;
    }

    @JsonIgnore
    public Set<String> getSubOrgCodes() {
        // The guard inside the collector checks this node, while its loops walk the collection
        // passed in. Recursion therefore stays on this node and descends only into children that
        // have children of their own.
        return this.getSubNodeDataCollector(this.children, OrgNodeVO::getCode);
    }

    @JsonIgnore
    public Set<String> getOrgErpCodesIncludeCurrentNodeAndAllSubNodes() {
        Set<String> codes = getSubOrgErpCodes();
        if (StringUtils.isNotBlank(this.getErpCode())) {
            codes.add(getErpCode());
        }
        return codes;
    }

    @JsonIgnore
    public Set<String> getSubOrgErpCodes() {
        // Blank ERP codes are mapped to null, so the collector drops them instead of adding empty
        // strings.
        return this.getSubNodeDataCollector(this.children, e -> StringUtils.isBlank(e.getErpCode()) ? null : e.getErpCode());
    }

    @JsonIgnore
    public String getDepartmentTitle() {
        // Joins names from the top down with "-" and stops at a node that has no parent or sits at
        // root level. For example, in the chain Group > Tech > Backend, where Group is at root
        // level, Backend yields "Group-Tech-Backend".
        return parent != null && ValueUtils.getValue(level).intValue() > OrgConstants.DEFAULT_ORG_UNIT_ROOT_LEVEL.intValue() ? parent.getDepartmentTitle() + "-" + this.getName() : this.getName();
    }

    @JsonIgnore
    public OrgNodeVO getCompany() {
        // Unlike getParentOrgByTypeCode, this lookup tests this node itself first and only then
        // its ancestors.
        return getOrgNodeByType(this, OrgUnitTypeEnum.COMPANY.name());
    }

    @JsonIgnore
    public OrgNodeVO getDistrict() {
        return getOrgNodeByType(this, OrgUnitTypeEnum.DISTRICT.name());
    }

    /**
     * Walks up parent links and returns the first node whose type code matches, or null once the
     * chain ends.
     */
    private static OrgNodeVO getOrgNodeByType(OrgNodeVO orgNode, String typeCode) {
        if (orgNode == null) {
            return null;
        } else {
            if (Objects.equals(orgNode.getTypeCode(), typeCode)) {
                return orgNode;
            } else {
                return getOrgNodeByType(orgNode.getParent(), typeCode);
            }
        }
    }

    @Override
    public String toString() {
        // The JSON output includes the entire child subtree, so calling this on a high node can
        // produce a large string.
        return JsonUtils.obj2Json(this);
    }

    /**
     * 获取最近的指定规则的子节点
     */
    private OrgNodeVO getSubOrgNodeByPredicate(Predicate<OrgNodeVO> predicate) {
        if (this.hasChildren()) {
            //1. 优先查询直属下级
            for (OrgNodeVO child : this.children) {
                if (predicate.test(child)) {
                    return child;
                }
            }
            //2. 再查询非直属下级
            for (OrgNodeVO child : this.children) {
                OrgNodeVO orgNode = child.getSubOrgNodeByPredicate(predicate);
                if (orgNode != null) {
                    return orgNode;
                }
            }
        }
        return null;
    }

    /**
     * 按条件向上找到最近一个父级
     */
    private OrgNodeVO findParentOrgByPredicate(final OrgNodeVO parent, final Predicate<OrgNodeVO> predicate) {
        if (parent == null) {
            return null;
        }
        if (predicate.test(parent)) {
            return parent;
        }
        if (parent.getParent() != null) {
            return findParentOrgByPredicate(parent.getParent(), predicate);
        }
        return null;
    }

    /**
     * 查找子节点的数据
     */
    private <T> Set<T> getSubNodeDataCollector(Collection<OrgNodeVO> children, final Function<OrgNodeVO, T> collector) {
        // Direct values are added before the recursive ones. Duplicate values across the subtree
        // merge in the HashSet, and null results are skipped.
        Set<T> subOrgCodes = new HashSet<>();
        if (this.hasChildren()) {
            //添加直属子业务单元
            for (OrgNodeVO child : children) {
                T value = collector.apply(child);
                if (value != null) {
                    subOrgCodes.add(value);
                }
            }
            //递归非直属业务单元
            for (OrgNodeVO child : children) {
                if (child.hasChildren()) {
                    subOrgCodes.addAll(getSubNodeDataCollector(child.getChildren(), collector));
                }
            }
        }
        return subOrgCodes;
    }

    private List<OrgNodeVO> findSubOrgByPredicate(Collection<OrgNodeVO> children, Predicate<OrgNodeVO> predicate) {
        List<OrgNodeVO> list = Lists.newArrayList();
        // As in the collector, the guard checks this node while the loops use the collection
        // passed in.
        if (this.hasChildren()) {
            //1. 优先查询直属下级
            for (OrgNodeVO child : children) {
                if (predicate.test(child)) {
                    list.add(child);
                }
            }
            //2. 再查询非直属下级
            for (OrgNodeVO child : children) {
                if (child.hasChildren()) {
                    list.addAll(findSubOrgByPredicate(child.getChildren(), predicate));
                }
            }
        }
        return list;
    }

    @Override
    public ClonedOrgNodeVO clone() {
        // init does not descend into a cloned node, so the returned copy's subtree is not relinked
        // by a later init.
        return new ClonedOrgNodeVO(this);
    }

    @Override
    public int compareTo(OrgNodeVO o) {
        // Ordering and TreeSet membership depend on uid alone, so two nodes with the same uid
        // count as one child.
        return this.getUid().compareTo(o.getUid());
    }

    /**
     * 判断是否为指定Code的组织业务单元
     */
    public boolean isMyTypeCodeIn(String... orgUnitTypeCodes) {
        // A null or empty argument list matches nothing and returns false.
        if (ArrayUtils.isEmpty(orgUnitTypeCodes)) {
            return false;
        }
        for (String orgUnitTypeCode : orgUnitTypeCodes) {
            if (Objects.equals(orgUnitTypeCode, this.getTypeCode())) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Copy of one organization tree node that fills in its relatives on demand from the node it was
 * copied from. The constructor copies the original's properties and clears children. getParent
 * then clones the original's parent with this node as its only child, and getChildren clones the
 * original's direct children under this node. Once setChildren is called from outside, the lazy
 * filling of children stops and the stored set is returned as is.
 */
package cn.tellerex.uaa.sdk.vo.org.unit;

import cn.tellerex.common.exception.CommonExceptions;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Set;
import java.util.TreeSet;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * 当前类只承载克隆单个组织树节点的能力, 其中parent和children字段都是根据original字段的引用按需克隆
 *
 * 无父节点 访问parent时会克隆原型的父节点, 并把当前节点对象加入其children集合中
 * 无子节点 访问children时会克隆原型的所有直属子节点
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClonedOrgNodeVO extends OrgNodeVO {

    private final static Logger log = LoggerFactory.getLogger(ClonedOrgNodeVO.class);

    /**
     * 仿冒品唯一对应的原型[被克隆的目标对象]
     */
    @JsonIgnore
    private transient OrgNodeVO original;

    /**
     * 因为克隆体的children是懒加载的状态 为了区分懒加载和主动重载两种模式 需要增加对应覆盖标记
     */
    private boolean childrenOverrided;


    public ClonedOrgNodeVO(@NotNull OrgNodeVO original) {
        AssertUtils.notNull(original,CommonExceptions.PARAM_ERROR,"源节点不能为null");
        if(log.isTraceEnabled()){
            log.trace("Attempt to clone orgNode:{}",original.getUid());
        }
        super.setCloned(true);
        this.original = original;
        // copyProperties calls this object's setters, including the overridden setChildren, which
        // sets the override flag. The next two lines clear children and reset the flag, so the
        // lazy mode is in force after construction.
        BeanUtils.copyProperties(original,this);
        // 清空从原型复制过来的children
        super.setChildren(null);
        this.childrenOverrided= false;
    }


    /**
     * 自身无父节点而原型存在父节点时, 克隆原型的父节点作为当前节点的parent
     */
    @Override
    public OrgNodeVO getParent() {
        OrgNodeVO parent = super.getParent();
        if(parent==null && original.getParent()!=null){
            parent = original.getParent().clone();
            // The cloned parent gets a set holding only this node, so siblings from the original
            // are not included.
            TreeSet<OrgNodeVO> children = new TreeSet<>();
            children.add(this);
            parent.setChildren(children);
            super.setParent(parent);
        }
        return parent;
    }

    /**
     * 如果当前克隆体的children是懒加载模式 则克隆原型中的所有直属子节点
     */
    @Override
    public Set<OrgNodeVO> getChildren() {
        Set<OrgNodeVO> children= super.getChildren();
        if(childrenOverrided){
            return children;
        }
        if(children.isEmpty() && !original.getChildren().isEmpty()){
            // 克隆原型的全部直属子节点
            Set<OrgNodeVO> clonedChildren = new TreeSet<>();
            for (OrgNodeVO child : original.getChildren()) {
                OrgNodeVO cloneChild = child.clone();
                // Each clone is passed this node through init. Storing through super.setChildren
                // leaves the lazy flag false, and the next call finds the set non-empty and
                // returns it without cloning again.
                cloneChild.init(this);
                clonedChildren.add(cloneChild);
            }
            // 保存克隆结果, 后续访问直接返回
            super.setChildren(clonedChildren);
            children = clonedChildren;
        }
        return children;
    }

    /**
     * 允许覆盖组织关系
     */
    @Override
    public void setChildren(Set<OrgNodeVO> children) {
        // 仿冒品的children一经设置 将立即取消懒加载模式
        this.childrenOverrided = true;
        super.setChildren(children);
    }

    @Override
    public String toString() {
        return JsonUtils.obj2Json(this);
    }
}

/*
 * Prunes an org tree in place in two steps that must run in order. markAsEffective walks the tree
 * post-order and records each node whose type code matches or that has a matching descendant.
 * build then rebuilds each kept node's children from that record and renumbers levels downward
 * from the given root level.
 */
package cn.tellerex.uaa.sdk.core.org;

import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.TreeSet;

/**
 * 组织树裁剪器: 标记有效节点(自身类型匹配或下级存在匹配节点), 裁掉其余节点
 *
 * 会直接修改传入的树, 应传入克隆出来的树
 */
public class OrgNodeBuilder {

    private final OrgNodeVO root;

    /**
     * 根节点所在的层级
     */
    private final int level;

    /**
     * Nodes are tracked by reference, so OrgNodeVO's own equals and hashCode play no part here.
     */
    private final Set<OrgNodeVO> effectiveNodes = Collections.newSetFromMap(new IdentityHashMap<>());

    private OrgNodeBuilder(OrgNodeVO root, int level) {
        this.root = root;
        this.level = level;
    }

    /**
     * @param root  树的根节点
     * @param level 根节点的层级
     */
    public static OrgNodeBuilder newInstance(OrgNodeVO root, int level) {
        return new OrgNodeBuilder(root, level);
    }

    /**
     * 标记指定组织类型的节点及其所有上级为有效节点
     */
    public OrgNodeBuilder markAsEffective(String... orgUnitTypeCodes) {
        mark(root, orgUnitTypeCodes);
        return this;
    }

    /**
     * 裁掉无效节点, 并按根节点层级重新计算各节点层级, 返回根节点(根节点无论是否有效都保留)
     */
    public OrgNodeVO build() {
        prune(root, level);
        return root;
    }

    private boolean mark(OrgNodeVO node, String[] orgUnitTypeCodes) {
        // The set is only ever added to, so calling markAsEffective again with other codes widens
        // the kept set rather than replacing it.
        boolean effective = node.isMyTypeCodeIn(orgUnitTypeCodes);
        for (OrgNodeVO child : node.getChildren()) {
            // The recursive call always runs, because |= does not short-circuit, so every subtree
            // is marked even after a match has been found.
            effective |= mark(child, orgUnitTypeCodes);
        }
        if (effective) {
            effectiveNodes.add(node);
        }
        return effective;
    }

    private void prune(OrgNodeVO node, int nodeLevel) {
        // Example: with a root level of 1, the root gets 1, kept children get 2, and their kept
        // children get 3.
        node.setLevel(nodeLevel);
        // A TreeSet orders kept children by OrgNodeVO's natural ordering, which requires it to be
        // Comparable; children that compare as equal collapse into one.
        Set<OrgNodeVO> keptChildren = new TreeSet<>();
        for (OrgNodeVO child : node.getChildren()) {
            // A child absent from the set is dropped along with its whole subtree. If
            // markAsEffective was never called, the root ends up with no children.
            if (effectiveNodes.contains(child)) {
                prune(child, nodeLevel + 1);
                keptChildren.add(child);
            }
        }
        node.setChildren(keptChildren);
    }
}

/*
 * Holds one employee's main post uid, a fallback org unit uid for that post, and the deputy post
 * uids, and turns them into post and org node objects on demand through the OrgDataLoader
 * singleton. Nothing is cached: every derived getter calls the loader again. Most queries start
 * from getAllOrgPosts, filter posts by post type code or by the post type uids of a post type
 * group, then map the posts to their org nodes. Org unit type filtering clones each node's tree,
 * marks it with OrgNodeBuilder, merges branches that share a uid, and returns the top-most merged
 * nodes sorted.
 */
package cn.tellerex.uaa.sdk.vo.org;

import cn.tellerex.common.utils.ValueUtils;
import cn.tellerex.uaa.constants.OrgConstants;
import cn.tellerex.uaa.sdk.core.impl.dataloader.OrgDataLoader;
import cn.tellerex.uaa.sdk.core.org.OrgNodeBuilder;
import cn.tellerex.uaa.sdk.enums.CodeAbleEnum;
import cn.tellerex.uaa.sdk.enums.OrgPostTypeEnum;
import cn.tellerex.uaa.sdk.enums.OrgPostTypeGroupEnum;
import cn.tellerex.uaa.sdk.enums.OrgUnitTypeEnum;
import cn.tellerex.uaa.sdk.vo.org.unit.ClonedOrgNodeVO;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 员工岗位信息
 */

@ApiModel(description = "员工岗位信息")
public class EmployeeOrgPostInfo {
	
	/**
	 * 主岗唯一码
	 */
	@ApiModelProperty(value = "主岗唯一码", example = "D001")
	private String mainOrgPostUid;
	
	/**
	 * 主岗所属组织机构唯一码(机构树模式时)
	 */
	@ApiModelProperty(value = "主岗所属组织机构唯一码", example = "D001")
	private String orgUnitUidOfMainOrgPost;

	/**
	 * 副岗集合
	 */
	@ApiModelProperty("副岗集合")
	private List<String> deputyOrgPostUids;
	
	/**
	 * Returns null when the loader has no post for mainOrgPostUid. When the post has no org node,
	 * this method sets one on the returned post object. JsonIgnore keeps this derived value out of
	 * Jackson output.
	 */
	@JsonIgnore
	@Nullable
	public OrgPostVO getMainOrgPost() {
		
		OrgPostVO orgPostVO = OrgDataLoader.getInstance().getPostByUid(mainOrgPostUid);
		
		// orgPostVO 对象的 orgNode 属性可能为 null，此时按所属组织机构唯一码补全
		if((orgPostVO != null) && (orgPostVO.getOrgNode() == null)) { 
			
			// The node uid comes from the post's own org unit uid or from orgUnitUidOfMainOrgPost,
			// as chosen by ValueUtils.getValue.
			String orgNodeUid = ValueUtils.getValue(orgPostVO.getOrgUnitUid(), orgUnitUidOfMainOrgPost);
			OrgNodeVO orgNodeVO = OrgDataLoader.getInstance()
					.getOrgNodeByUid(orgNodeUid);
			
			// 判断下 orgNode 是否为空，避免空值赋予到orgpostvo以后出现的问题
			if(orgNodeVO != null) {
				// A node is set only when the uid resolves. Otherwise the org node stays null, and
				// getDepartmentTitle then falls back to the post name.
				orgPostVO.setOrgNode(orgNodeVO);
			}
			
		}
		
		return orgPostVO;
	}
	
	@JsonIgnore
	@Nonnull
	public List<OrgPostVO> getDeputyOrgPosts() {
		
		// A null or empty uid list gives an immutable empty list, so callers must not add to the
		// result in that case.
		if(CollectionUtils.isEmpty(deputyOrgPostUids)) { 
			return Collections.emptyList();
		}
		
		List<OrgPostVO> posts = new ArrayList<>(deputyOrgPostUids.size());
		final OrgDataLoader orgDataLoader = OrgDataLoader.getInstance();
		for (String postUid : deputyOrgPostUids) {
			
			// Uids the loader cannot resolve are skipped, so the result can be shorter than
			// deputyOrgPostUids.
			OrgPostVO post = orgDataLoader.getPostByUid(postUid);
			if(post != null) {
				posts.add(post);
			}			
		}
		
		return posts;
	}
	
	@JsonIgnore
	@Nonnull
	public Collection<OrgPostVO> getAllOrgPosts() {
		
		// The hash set drops a deputy post that equals the main post or another deputy, as judged
		// by OrgPostVO's equals and hashCode. Iteration order is not kept.
		Set<OrgPostVO> allPost = Sets.newHashSet();
		OrgPostVO mainOrgPost = getMainOrgPost();
		if(mainOrgPost != null) {
			allPost.add(mainOrgPost);
		}
		
		allPost.addAll(getDeputyOrgPosts());
		
		return allPost;
	}
	
	/**
	 * 获取所有主副岗并进行过滤
	 * 
	 * @param postTypeEnum
	 * @return 返回的集合元素是去重的
	 */
	@Nonnull
	public Collection<OrgPostVO> getAllOrgPostsAndFilterByPostType(@NotNull OrgPostTypeEnum postTypeEnum) {		
		return getAllOrgPostsAndFilterByPostTypeCode(postTypeEnum.getCode());
	}
	
	/**
	 * 获取所有主副岗并进行过滤
	 * 
	 * @param codeOfPostType 岗位类型唯一码
	 * @return 返回的集合元素是去重的
	 */
	@Nonnull
	public Collection<OrgPostVO> getAllOrgPostsAndFilterByPostTypeCode(@NotNull String codeOfPostType) {	
		
		Collection<OrgPostVO> allOrgPosts = getAllOrgPosts();
		// The empty set is returned as is, so the early exit and the filtered path return
		// different collection types.
		if(allOrgPosts.isEmpty()) {
			return allOrgPosts;
		}
		
		// Posts with no post type are dropped. The result is a List, but it has no duplicates
		// because its source is the set.
		return allOrgPosts.stream()
				.filter( p -> (p.getOrgPostType() != null) && (codeOfPostType.equals( p.getOrgPostType().getCode() )) )
				.collect(Collectors.toList());
	}
	
	/**
	 * 获取所有主副岗并进行过滤
	 * 
	 * @param postTypeGroupEnum
	 * @return 返回的集合元素是去重的
	 */
	@Nonnull
	public Collection<OrgPostVO> getAllOrgPostsAndFilterByPostType(@NotNull OrgPostTypeGroupEnum postTypeGroupEnum) {		
		return getAllOrgPostsAndFilterByPostTypeGroupCode(postTypeGroupEnum.getCode());
	}
	
	/**
	 * 获取所有主副岗并进行过滤
	 * 
	 * @param codeOfPostTypeGroup 岗位类型组唯一码
	 * @return 返回的集合元素是去重的
	 */
	@Nonnull
	public Collection<OrgPostVO> getAllOrgPostsAndFilterByPostTypeGroupCode(@NotNull String codeOfPostTypeGroup) {	
		
		Collection<OrgPostVO> allOrgPosts = getAllOrgPosts();
		if(allOrgPosts.isEmpty()) {
			return allOrgPosts;
		}
		
		// Maps the group code to the uids of its post types. If the group has no types, nothing
		// can match and an empty set is returned.
		Set<String> postTypeUidsByPostTypeGroupCode = OrgDataLoader.getInstance()
				.getPostTypeUidsByPostTypeGroupCode(codeOfPostTypeGroup);
		if(postTypeUidsByPostTypeGroupCode.isEmpty()) {
			return Collections.emptySet();
		}

		return allOrgPosts.stream()
				.filter( p -> postTypeUidsByPostTypeGroupCode.contains( p.getPostTypeUid() ))
				.collect(Collectors.toList());
	}
	
	/**
	 * 获取所有主副岗所属的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 */
	@Nonnull
	@JsonIgnore
	public List<OrgNodeVO> getOrgNodesOfAllOrgPosts() {
		
		// Getting the posts already makes one loader call per uid. The stream below then reads
		// each post's org node.
		Collection<OrgPostVO> allOrgPosts = getAllOrgPosts();
		if(allOrgPosts.isEmpty()) {
			return Collections.emptyList();
		}
		
		// Posts without an org node add null entries. Callers that filter further skip nulls
		// explicitly.
		return allOrgPosts.stream()
				.map(OrgPostVO::getOrgNode)
				.collect(Collectors.toList());
	}
	
	/**
	 * 获取所有岗位进行岗位类型过滤后所属的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsFilteredByPostType(@NotNull OrgPostTypeEnum postType) {
		// The enum is reduced to its code, so the enum and string overloads behave the same.
		return getOrgNodesOfAllPostsFilteredPostTypeCode(postType.getCode());
	}
	
	/**
	 * 获取所有岗位进行岗位类型过滤后所属的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsFilteredPostTypeCode(@Nonnull String postTypeCode) {
		
		// Only posts whose post type code matches contribute nodes, and null nodes are kept.
		Collection<OrgPostVO> matchedPost = getAllOrgPostsAndFilterByPostTypeCode(postTypeCode);
		if(matchedPost.isEmpty()) {
			return Collections.emptyList();
		}
		
		return matchedPost.stream()
				.map(OrgPostVO::getOrgNode)
				.collect(Collectors.toList());
	}
	
	/**
	 * 获取所有岗位进行岗位类型组过滤后所属的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsFilteredByPostTypeGroup(@NotNull OrgPostTypeGroupEnum postTypeGroup) {
		return getOrgNodesOfAllPostsFilteredPostTypeGroupCode(postTypeGroup.getCode());
	}
	
	/**
	 * 获取所有岗位进行岗位类型组过滤后所属的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsFilteredPostTypeGroupCode(@Nonnull String postTypeGroupCode) {
		
		Collection<OrgPostVO> matchedPost = getAllOrgPostsAndFilterByPostTypeGroupCode(postTypeGroupCode);
		if(matchedPost.isEmpty()) {
			return Collections.emptyList();
		}	
		
		return matchedPost.stream()
				.map(OrgPostVO::getOrgNode)
				.collect(Collectors.toList());
	}
	
	/**
	 * 获取所有主副岗所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypes 组织机构类型数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsAndFilterByOrgUnitType(OrgUnitTypeEnum ... orgUnitTypes) {		
		// Enum types become their code strings. No types gives an empty array, which means no org
		// unit type filtering.
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(enumArrayToStringNameArray(orgUnitTypes));
	}
	
	/**
	 * 获取所有主副岗所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypeCodes 组织机构类型唯一码数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(String ... orgUnitTypeCodes) {	
		List<OrgNodeVO> orgNodes = getOrgNodesOfAllOrgPosts();
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(orgNodes, orgUnitTypeCodes);
	}
	
	/**
	 * 获取按岗位类型过滤后的岗位所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypes 组织机构类型数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfPostFilteredByPostTypeAndFilterOrgUnitType(OrgPostTypeEnum orgPostType,
			OrgUnitTypeEnum ... orgUnitTypes) {		
		
		// The four overloads differ only in two ways: whether posts are first narrowed by post
		// type or by post type group, and whether unit types come as enums or as codes.
		List<OrgNodeVO> orgNodes = getOrgNodesOfAllPostsFilteredByPostType(orgPostType);
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(orgNodes, enumArrayToStringNameArray(orgUnitTypes));
	}
	
	/**
	 * 获取按岗位类型过滤后的岗位所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypeCodes 组织机构类型唯一码数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfPostFilteredByPostTypeAndFilterOrgUnitType(OrgPostTypeEnum orgPostType,
			String ... orgUnitTypeCodes) {
		List<OrgNodeVO> orgNodes = getOrgNodesOfAllPostsFilteredByPostType(orgPostType);
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(orgNodes, orgUnitTypeCodes);
	}
	
	/**
	 * 获取按岗位类型组过滤后的岗位所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypes 组织机构类型数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfPostFilteredByPostTypeAndFilterOrgUnitType(OrgPostTypeGroupEnum orgPostTypeGroup,
			OrgUnitTypeEnum ... orgUnitTypes) {
		List<OrgNodeVO> orgNodes = getOrgNodesOfAllPostsFilteredByPostTypeGroup(orgPostTypeGroup);
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(orgNodes, enumArrayToStringNameArray(orgUnitTypes));
	}
	
	/**
	 * 获取按岗位类型组过滤后的岗位所属的特定类型的组织机构
	 * FIXME 在 list for or 循环处注意性能
	 * 
	 * @param orgUnitTypeCodes 组织机构类型唯一码数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfPostFilteredByPostTypeAndFilterOrgUnitType(OrgPostTypeGroupEnum orgPostTypeGroup,
			String ... orgUnitTypeCodes) {
		
		List<OrgNodeVO> orgNodes = getOrgNodesOfAllPostsFilteredByPostTypeGroup(orgPostTypeGroup);
		return getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(orgNodes, orgUnitTypeCodes);
	}
	
	/**
	 * 对给定的组织机构节点集合进行组织机构类型过滤
	 * 
	 * @param orgNodes 组织机构节点集合
	 * @param orgUnitTypeCodes 有效的组织机构类型唯一码数组
	 */
	@Nonnull
	public List<OrgNodeVO> getOrgNodesOfAllPostsAndFilterByOrgUnitTypeCode(Collection<OrgNodeVO> orgNodes, String ... orgUnitTypeCodes) {
		
		// Empty input gives an immutable empty list. With no type codes, the nodes come back as a
		// new mutable copy, unfiltered and with nulls kept.
		if(CollectionUtils.isEmpty(orgNodes)) {
			return Collections.emptyList();
		}
		
		if((orgUnitTypeCodes == null) || (orgUnitTypeCodes.length == 0)) {
			return Lists.newArrayList(orgNodes);
		}
		
		// 先全部详尽复制出来。确保后面的修改只会发生在这里。
		List<OrgNodeVO> cleanedNodeRoot = Lists.newArrayList();
		for (OrgNodeVO orgNodeVO : orgNodes) {			
			// 岗位可能没有所属组织机构
			if(orgNodeVO == null) {
				continue;
			}
			// The builder and the merge below change children lists. Working on the clone's root
			// keeps those changes away from the loader's nodes, and it brings in the whole tree
			// above each post's node.
			ClonedOrgNodeVO clonedNode = orgNodeVO.clone();
			cleanedNodeRoot.add(clonedNode.getRoot());
		}
		
		if(cleanedNodeRoot.isEmpty()) {
			return cleanedNodeRoot;
		}
		
		// 遍历拿到最终含有有效数据的分支根节点集合
		List<OrgNodeVO> finalCandidateNodes = Lists.newArrayList();
		// Each cloned root is marked against the wanted type codes before it is judged below.
		for (OrgNodeVO root : cleanedNodeRoot) {
			
			//拿到所有原始分支节点(即被本次处理之前的任何地方都还没被清理过的)
			OrgNodeVO processedClonedNode = OrgNodeBuilder.newInstance(root, OrgConstants.DEFAULT_ORG_UNIT_ROOT_LEVEL)
				.markAsEffective(orgUnitTypeCodes) // 标记为有效节点(即要么是自己是有效的，要么子节点整个树有至少一个有有效的)
				.build();
			
			// 先判断自己是不是有效，有效则保留自己，否则用其孩子代替
			if(processedClonedNode.isMyTypeCodeIn(orgUnitTypeCodes)) {
				// A root of a wanted type is kept whole. Otherwise its children become the
				// candidates. For example, with a root of type A, a child of type B, and wanted
				// code B, only the root's children move on.
				finalCandidateNodes.add(processedClonedNode);
			}else {
				finalCandidateNodes.addAll(processedClonedNode.getChildren());
			}
			
		}
		
		// 归并(唯一码、同层往下逐级合并)
		Map<String, OrgNodeVO> uidToNode = new HashMap<>(finalCandidateNodes.size() * 9);
		// Branches that share a uid collapse into one map entry. For example, if two posts sit
		// under the same company, the second company node's children are appended to the first
		// node's children, and the recursion registers every descendant by uid.
		for (OrgNodeVO finalNode : finalCandidateNodes) {			
			mergeNodeAndPutIntoContainer(uidToNode, finalNode);
		}
		
		// 最终拿到的结果都是根(水平归并完成后的最高一级，不单纯只有一个，因为可能有不同组织机构出现)
		List<OrgNodeVO> finalNodes = Lists.newArrayList();
		for (OrgNodeVO node : uidToNode.values()) {			
			
			OrgNodeVO parent = node.getParent();
			// A node whose parent uid is also in the map is already reachable through that parent.
			// Only the top-most nodes remain, possibly several when posts sit in unrelated trees.
			if((parent != null) && (uidToNode.containsKey(parent.getUid()))) {
				continue;
			}
			
			finalNodes.add(node);
		}
		
		// Sorting relies on OrgNodeVO's natural ordering, which this call requires it to have.
		Collections.sort(finalNodes);
		
		return finalNodes;
	}
	
	/**
	 * @param orgUnitTypeCode 组织机构类型唯一码
	 * @return 指定组织机构类型的机构/部门集合
	 */
	public List<OrgNodeVO> getSpecifyOrgNodesOfAllPost(String orgUnitTypeCode
			) {
		
		// This path uses the original nodes without cloning. Duplicates are not removed, so two
		// posts in the same department can yield that department twice.
		List<OrgNodeVO> orgNodesOfAllPost = getOrgNodesOfAllOrgPosts();
		
		if(CollectionUtils.isEmpty(orgNodesOfAllPost)) {
			return Collections.emptyList();
		}
		
		List<OrgNodeVO> matchedNodes = Lists.newArrayList();
		orgNodesOfAllPost.forEach( e -> {
			
			// 岗位可能没有所属组织机构
			if(e == null) {
				return;
			}
			
			// Objects.equals lets a null code match nodes whose type code is null. Matching
			// descendants are added whether or not the node itself matched.
			if(Objects.equals(e.getTypeCode(), orgUnitTypeCode)) {
				matchedNodes.add(e);
			}
			
			matchedNodes.addAll(e.getSubOrgByTypeCode(orgUnitTypeCode));
		});
		
		return matchedNodes;
	}
	
	/**
	 * 获取用户可见的部门职务名称(兼容多模式)
	 * 
	 * 取值规则：
	 * <li>存在主岗 && 主岗存在有效所属的组织机构 --> 主岗所属组织机构的DepartmentTitle</li>
	 * <li>其他情况下 --> 主岗名称或者空(主岗不存在，或者，不存在所属组织机构)</li>
	 */
	@JsonIgnore
	public String getDepartmentTitle() {
		
		// There are three outcomes: no main post gives null; a main post without an org node gives
		// the post name; otherwise it is the node's department title.
		final OrgPostVO mainOrgPost = getMainOrgPost();
		
		return  mainOrgPost == null ?
				null
				:
				(
					(mainOrgPost.getOrgNode() == null) ?
						mainOrgPost.getName()
						:
						mainOrgPost.getOrgNode().getDepartmentTitle()
				);
	}
	
	/**
	 * 获取员工在给定岗位类型组下面的岗位列表
	 * 
	 * @param postTypeGroupCode 岗位类型组的唯一码
	 */
	public List<OrgPostVO> getPostInPostTypeGroup(String postTypeGroupCode) {
		
		// A blank code returns before any loader call.
		if(StringUtils.isBlank(postTypeGroupCode)) {
			return Collections.emptyList();
		}
		
		final Collection<OrgPostVO> orgPosts = getAllOrgPosts();
		if(orgPosts.isEmpty()) {
			return Collections.emptyList();
		}
		
		Set<String> postTypeUidsByPostTypeGroupCode = OrgDataLoader.getInstance()
				.getPostTypeUidsByPostTypeGroupCode(postTypeGroupCode);
		// Same group filtering as getAllOrgPostsAndFilterByPostTypeGroupCode, but every empty
		// outcome here is an empty list.
		if(postTypeUidsByPostTypeGroupCode.isEmpty()) {
			return Collections.emptyList();
		}
		
		return orgPosts.stream()
				.filter( p -> postTypeUidsByPostTypeGroupCode.contains( p.getPostTypeUid() ))
				.collect(Collectors.toList());
	}
	
	@Override
	public String toString() {
		
		// Building the string calls getMainOrgPost twice, once directly and once through
		// getDepartmentTitle. Each call goes through the loader and may set the post's org node.
		return new ToStringBuilder(this)
			.append("mainOrgPostUid", mainOrgPostUid)
			.append("mainOrgPost", getMainOrgPost())
			.append("orgUnitUidOfMainOrgPost", orgUnitUidOfMainOrgPost)
			.append("deputyOrgPostUids", deputyOrgPostUids)
			.append("departmentTitle", getDepartmentTitle())
			.toString();
	}
	
	/**
	 * 逐级归并同层树结构
	 * 
	 * @param container
	 * @param node
	 */
	protected void mergeNodeAndPutIntoContainer(Map<String, OrgNodeVO> container, OrgNodeVO node){
		
        // The first node seen for a uid becomes the one kept in the container. Later nodes with
        // that uid only contribute children.
        if (!container.containsKey(node.getUid())) {
		    container.put(node.getUid(), node);
		}else {
		
			OrgNodeVO existNode = container.get(node.getUid());
			// This changes the stored node's own children list, which is why the caller works on
			// clones.
			existNode.getChildren().addAll(node.getChildren());
		}
        
        
        // The recursion walks the incoming node's children. A child whose uid is already stored
        // therefore has its children appended to the stored copy in turn.
        if(node.hasChildren()) {
	        for (OrgNodeVO child : node.getChildren()) {
	            mergeNodeAndPutIntoContainer(container, child);
	        }
        }
        
    }
	
	protected <T extends CodeAbleEnum> String[] enumArrayToStringNameArray(T ... orgUnitTypes) {
		
		// Null or empty input gives an empty array rather than null, which the org unit type
		// filter reads as no filtering.
		if((orgUnitTypes == null) || (orgUnitTypes.length == 0)) {
			return new String[0];
		}
		
		String[] orgUnitTypeCodes = new String[orgUnitTypes.length];
		for(int i = 0;i < orgUnitTypes.length;i++) {
			// The code of each enum fills the array in the same position.
			orgUnitTypeCodes[i] = orgUnitTypes[i].getCode();
		}
		
		return orgUnitTypeCodes;
	}

	public String getMainOrgPostUid() {
		return mainOrgPostUid;
	}

	public String getOrgUnitUidOfMainOrgPost() {
		return orgUnitUidOfMainOrgPost;
	}

	/**
	 * The field list itself is returned. Changing it changes which deputy posts the getters
	 * resolve.
	 */
	public List<String> getDeputyOrgPostUids() {
		return deputyOrgPostUids;
	}

	public void setMainOrgPostUid(String mainOrgPostUid) {
		this.mainOrgPostUid = mainOrgPostUid;
	}

	public void setOrgUnitUidOfMainOrgPost(String orgUnitUidOfMainOrgPost) {
		this.orgUnitUidOfMainOrgPost = orgUnitUidOfMainOrgPost;
	}

	/**
	 * The given list is stored by reference, and a null list is later treated as having no
	 * deputies.
	 */
	public void setDeputyOrgPostUids(List<String> deputyOrgPostUids) {
		this.deputyOrgPostUids = deputyOrgPostUids;
	}
	
}

package cn.tellerex.uaa.sdk.core;

import cn.tellerex.common.vo.SpringPageVO;
import cn.tellerex.uaa.sdk.vo.employee.EmployeePageReqVO;
import cn.tellerex.uaa.sdk.vo.employee.EmployeeVO;
import cn.tellerex.uaa.sdk.vo.org.EmployeeOrgPostInfo;
import cn.tellerex.uaa.sdk.vo.org.OrgNodeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostTypeVO;
import cn.tellerex.uaa.sdk.vo.org.OrgPostVO;
import cn.tellerex.uaa.sdk.vo.org.PostMap;
import cn.tellerex.uaa.sdk.vo.org.post.PostTypeMap;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.NotNull;

/**
 * 提供组织树接口
 */
public interface IOrgApi  extends IApiReadyCheck{

	/**
	 * 获取当前默认的维度
	 * @return
	 */
	String getDimensionCode();

	/**
	 * Looks up by UID alone, without the dimension code the other lookups take.
	 */
	OrgNodeVO getOrgNodeByUid(String uid);


	/**
	 * Returns the whole org tree of the given dimension.
	 */
	OrgNodeVO getFullOrgNode(String dimensionCode);

	/**
	 * 根据维度编号，组织树的编号获取组织树节点
	 * @param dimensionCode 组织树维度编号
	 * @param code 组织树编号
	 * @return
	 */
	OrgNodeVO getOrgNodeByCode(String dimensionCode, String code);

	/**
	 * 根据维度编号，ERP提供的唯一编号获取对应的组织树节点
	 * @param dimensionCode 组织树维度编号
	 * @param erpCode ERP系统中的主键（组织表,发票主体表）
	 * @return
	 */
	OrgNodeVO getOrgNodeByErpCode(String dimensionCode, String erpCode);

	/**
	 * Takes an md5 the caller already holds and reports whether the dimension's org unit data
	 * differs from it.
	 */
	Boolean isOrgUnitChanged(String dimensionCode,String md5);


	/**
	 * Posts of a dimension; isOrgPostChanged below reports whether they changed.
	 */
	PostMap getPostMap(String dimensionCode);

	/**
	 * Same md5 check as isOrgUnitChanged, for the post map.
	 */
	Boolean isOrgPostChanged(String dimensionCode,String md5);


	PostTypeMap getPostTypeMap(String dimensionCode);

	/**
	 * Same md5 check, for the post type map.
	 */
	Boolean isOrgPostTypeChanged(String dimensionCode, String md5);

	/**
	 * 根据岗位的UID获取岗位信息
	 * @param dimensionCode
	 * @param postUid
	 * @return
	 */
	@Nullable
	OrgPostVO getPostByUid(String dimensionCode, String postUid);

	/**
	 * 根据员工的编号查询其关联的组织单元和岗位
	 * @param dimensionCode
	 * @param employeeUid
	 * @return
	 */
	EmployeeOrgPostInfo getEmployeeOrgInfo(String dimensionCode, String employeeUid);

	/**
	 * 分页查询员工信息
	 * @param reqVO
	 * @return
	 */
	SpringPageVO<EmployeeVO> getEmployeeByQuery(@NotNull EmployeePageReqVO reqVO);
	/**
	 * 根据岗位类别UID获取岗位类别
	 * @param dimensionCode
	 * @param postTypeUid
	 * @return
	 */
	OrgPostTypeVO getPostTypeByUid(String dimensionCode, String postTypeUid);


	/**
	 * 根据岗位类别分组编号获取岗位类别UID集合
	 * @return
	 */
	@Nonnull
	Set<String> getPostTypeUidsByPostTypeGroupCode(String postTypeGroupCode);
}

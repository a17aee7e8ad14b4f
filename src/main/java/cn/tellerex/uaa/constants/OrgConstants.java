/*
 * Default values for the organization model: the default company, dimension, org unit type, root
 * org unit, post type and post, plus codes for organization types and leader roles.
 */
package cn.tellerex.uaa.constants;

/**
 * 项目的常量数据
 */
public interface OrgConstants {

	/**
	 * 默认公司的UID
	 */
	Long DEFAULT_COMPANY_ID = 1L;

	/**
	 * 默认维度唯一标识
	 */
	String DEFAULT_DIMENSION_UID = "1";

	/**
	 * 默认的维度的CODE，后续用作请求入参
	 */
	String DEFAULT_DIMENSION_CODE = "DEFAULT";

	/**
	 * 默认的维度名称
	 */
	String DEFAULT_DIMENSION_NAME = "默认维度";


	/**
	 * Type codes for the three organization levels: group company, company and department.
	 */
	String GROUP_COMPANY_TYPE_CODE = "GROUP_COMPANY";
	String COMPANY_TYPE_CODE = "COMPANY";
	String DEPARTMENT_TYPE_CODE = "DEPARTMENT";


	String DEFAULT_ORG_UNIT_TYPE_UID = "DEFAULT";
	String DEFAULT_ORG_UNIT_TYPE_NAME = "部门";
	/**
	 * 默认组织树的最顶层节点
	 */
	String DEFAULT_ORG_UNIT_ROOT_PARENT_UID = "-1";
	/**
	 * Level given to the root node, so levels count from 1 rather than 0.
	 */
	Integer DEFAULT_ORG_UNIT_ROOT_LEVEL = 1;

	/**
	 * The default org unit uses the same text DEFAULT for both its uid and its code.
	 */
	String DEFAULT_ORG_UNIT_UID = "DEFAULT";
	String DEFAULT_ORG_UNIT_CODE = "DEFAULT";
	String DEFAULT_ORG_UNIT_NAME = "默认组织单元";

	/**
	 * 默认的岗位类别的父节点id
	 */
	String DEFAULT_ORG_POST_TYPE_PARENT_UID = "ROOT";

	/**
	 * 默认的岗位类别
	 */
	String DEFAULT_ORG_POST_TYPE_UID = "DEFAULT";

	/**
	 * 默认的岗位类别编号
	 */
	String DEFAULT_ORG_POST_TYPE_CODE = "NORMAL";

	/**
	 * 默认的岗位类别名称
	 */
	String DEFAULT_ORG_POST_TYPE_NAME = "普通员工";

	/**
	 * 默认的岗位UID
	 */
	String DEFAULT_ORG_POST_UID = "DEFAULT";

	/**
	 * 默认的岗位的code
	 */
	String DEFAULT_ORG_POST_CODE = "DEFAULT";

	/**
	 * 默认的岗位的name
	 */
	String DEFAULT_ORG_POST_NAME = "待岗";

	/**
	 * 集团的领导
	 */
	String GROUP_COMPANY_LEADER_CODE = "GROUP_COMPANY_LEADER";

	/**
	 * 子公司的领导
	 */
	String COMPANY_LEADER_CODE = "COMPANY_LEADER";

	/**
	 * 部门的领导
	 */
	String DEPARTMENT_LEADER_CODE = "DEPARTMENT_LEADER";


}

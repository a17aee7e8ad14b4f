package cn.tellerex.uaa.sdk.vo.user.req;

/**
 * 目标项目Code解析类
 *
 */
public interface IProjectCodeAble {

	/**
	 * 获取目标项目
	 * @return 目标项目
	 */
	String getProjectCode();
}

package cn.tellerex.uaa.constants;

/**
 * UAA服务调用/注册异常状态码
 */
public interface UaaExceptionCodeConstants {

	/**
	 * Login codes use the 1525xx block; 152502 is not assigned here.
	 */
	int USER_PASSWORD_INCORRECT = 152501;  //密码错误
	int USER_DISABLED = 152503;  //用户被禁用
	int MUST_UPDATE_PWD = 152504;  //需要更改密码
	int SERVER_ERROR = 152505; //服务器错误
	int VER_CODE_ERROR = 152506; //验证码错误
	int VER_CODE_GQ = 152507; //验证码过期
	int UUID_ISNULL = 152508; //uuid为空
	int USER_LEAVE = 152519; //用户已经离职

	/**
	 * Logout, ticket, token and password codes each take their own block, 1526xx to 1529xx.
	 */
	int LOGOUT_FAIL = 152601;  // 注销失败
	int TICKET_EXPIRES = 152701; // 票据过期 
	int TOKEN_EXPIRES = 152801; // token过期
	int OLD_PWD_ERROR = 152901; // 原密码错误
	int PWD_STRENGTH_NO = 152902;  //密码复杂度不满足
	int USER_LOCKED = 152904;  //用户被锁定
	int USER_PHONE_ABNORMAL = 152905;  // 手机号异常
	int PWD_APPROVE_ERROR = 152906;  //废弃的密码错误，审批未通过



	// 角色相关 153101-153199 如角色重名角色已存在等异常
	int ROLE_EXIST = 153101; //角色已存在
	int ROLE_NOT_EXIST = 153102; //角色不存在
	int ROLE_HAS_USER = 153103; //角色还有用户为关联

	/**
	 * User codes use 1532xx and application codes 1533xx, next to the role block 1531xx.
	 */
	int USER_EXISTED = 153201; // 用户已存在
	int USER_NOT_FOUND = 153202; // 用户不存在
	int USER_HAS_ROLE = 153203; // 用户绑定了角色，无法删除
	int ID_NOTNULL = 153204; // id不能为空（可用于非新增接口太过宽泛的接口要求）
	int USER_NAME_INVALID = 153205; // 非法的用户昵称
	//应用相关
	int APP_EXISTED = 153301; // 应用已存在
	int APP_NOT_FOUND = 153302; // 应用不存在
	int APP_HAS_CHILDREN = 153303; // 应用还有子菜单为关联
}

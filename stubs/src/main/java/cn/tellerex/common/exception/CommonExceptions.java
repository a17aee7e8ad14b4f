// Stand-in for the maker's cn.tellerex.common library (not to be had): the common kinds of error.
package cn.tellerex.common.exception;

/**
 * The common kinds of error, coded like their HTTP statuses.
 */
public enum CommonExceptions implements ExceptionType {

    PARAM_ERROR(400, "参数错误"),
    PERMISSION_DENY(403, "没有权限"),
    SERVER_ERROR(500, "系统错误"),
    ;

    private final int code;
    private final String description;

    CommonExceptions(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }
}

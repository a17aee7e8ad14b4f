// Stand-in for the maker's cn.tellerex.common library (not to be had): the unchecked business error with a code.
package cn.tellerex.common.exception;

/**
 * A business error carrying an error code; unchecked.
 */
public class BusinessSilentException extends RuntimeException {

    private final int code;

    public BusinessSilentException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** An error coded as {@link CommonExceptions#SERVER_ERROR}. */
    public BusinessSilentException(String msg) {
        this(CommonExceptions.SERVER_ERROR.getCode(), msg);
    }

    public BusinessSilentException(ExceptionType type, String msg) {
        this(type.getCode(), msg);
    }

    public int getCode() {
        return code;
    }
}

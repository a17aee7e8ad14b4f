/*
 * Reports a permission denial by passing CommonExceptions.PERMISSION_DENY and a caller-supplied
 * message to BusinessSilentException.
 */
package cn.tellerex.uaa.sdk.exception;

import cn.tellerex.common.exception.BusinessSilentException;
import cn.tellerex.common.exception.CommonExceptions;

public class PermissionDenyException extends BusinessSilentException {

    public PermissionDenyException(String message) {
        super(CommonExceptions.PERMISSION_DENY, message);
    }

}

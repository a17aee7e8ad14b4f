// Stand-in for the maker's cn.tellerex.common library (not to be had): a kind of error with a code and a description.
package cn.tellerex.common.exception;

/**
 * A kind of error: its code and its description.
 */
public interface ExceptionType {

    int getCode();

    String getDescription();
}

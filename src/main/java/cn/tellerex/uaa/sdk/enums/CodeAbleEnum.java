package cn.tellerex.uaa.sdk.enums;

/**
 * 带编码的枚举
 */
public interface CodeAbleEnum {

    /**
     * 枚举的编码
     */
    String getCode();
}

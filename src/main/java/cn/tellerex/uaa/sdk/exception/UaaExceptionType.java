/*
 * Gathers the authentication center's error catalogues as nested enums, each constant pairing an
 * int code with a Chinese message behind the ExceptionType getters. Most codes come from
 * UaaExceptionCodeConstants, and some constants in different enums reuse the same one. Two static
 * lookups turn an int back into a constant by scanning values(): getLoginException covers
 * LoginException only, and getExceptionType covers LoginException then TicketException. Both hand
 * an unmatched null result to AssertUtils.notNull with EnumException.ERROR_ENUM_CODE, which makes
 * that enum the shared fallback for unknown codes.
 */
package cn.tellerex.uaa.sdk.exception;

import cn.tellerex.common.exception.ExceptionType;
import cn.tellerex.common.utils.AssertUtils;
import cn.tellerex.uaa.constants.UaaExceptionCodeConstants;

import io.swagger.annotations.ApiModel;

import java.util.Objects;

/**
 * Carries a Swagger API documentation description. The outer class keeps no instance state and
 * serves only as a namespace for the nested enums and the two static lookups.
 */
@ApiModel(description = "认证中心异常")
public class UaaExceptionType {


    /**
     * 基础异常
     */
    public enum BaseExceptions implements ExceptionType {

        /**
         * Uses a literal code instead of a UaaExceptionCodeConstants value.
         */
        USER_MISSING_EXCEPTION(401, "用户未登录"),

        ;
        private int code;
        private String description;

        @Override
        public int getCode() {
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        BaseExceptions(int code, String description) {
            this.code = code;
            this.description = description;
        }
    }



    /**
     * 登陆异常
     */
    public enum LoginException implements ExceptionType {
        /**
         * These are the codes getLoginException can resolve; getExceptionType searches them too,
         * before TicketException.
         */
        USER_PWD_ERROR(UaaExceptionCodeConstants.USER_PASSWORD_INCORRECT, "用户名或密码错误"),
        USER_LOCKED(UaaExceptionCodeConstants.USER_LOCKED, "用户已锁定"),
        USER_DISABLED(UaaExceptionCodeConstants.USER_DISABLED, "用户已禁用"),
        USER_LEAVE(UaaExceptionCodeConstants.USER_LEAVE, "用户已离职"),
        MUST_UPDATE_PWD(UaaExceptionCodeConstants.MUST_UPDATE_PWD, "首次登录，修改密码！"),
        SERVER_ERROR(UaaExceptionCodeConstants.SERVER_ERROR, "系统错误，稍后请重试！"),
        VER_CODE_ERROR(UaaExceptionCodeConstants.VER_CODE_ERROR, "验证码错误！"),
        VER_CODE_GQ(UaaExceptionCodeConstants.VER_CODE_GQ, "验证码过期！"),
        UUID_ISNULL(UaaExceptionCodeConstants.UUID_ISNULL, "唯一码不能为空！");


        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }


        @Override
        public String getDescription() {
            return this.description;
        }

        LoginException(int code, String description){
            this.code = code;
            this.description = description;
        }
    }
    /**
     * 注销异常
     */
    public enum LogOutException implements ExceptionType {
        FAIL(UaaExceptionCodeConstants.LOGOUT_FAIL, "注销失败！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }


        @Override
        public String getDescription() {
            return this.description;
        }

        LogOutException(int code,String description){
            this.code = code;
            this.description = description;
        }
    }


    /**
     * ticket异常
     */
    public enum TicketException implements ExceptionType {
        TICKET_EXPIRES(UaaExceptionCodeConstants.TICKET_EXPIRES, "ticket已过期！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }


        @Override
        public String getDescription() {
            return this.description;
        }

        TicketException(int code,String description){
            this.code = code;
            this.description = description;
        }
    }
    /**
     * token失效异常
     */
    public enum TokenException implements ExceptionType {
        TOKEN_EXPIRES(UaaExceptionCodeConstants.TOKEN_EXPIRES, "token已过期！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }


        @Override
        public String getDescription() {
            return this.description;
        }

        TokenException(int code, String description){
            this.code = code;
            this.description = description;
        }
    }


    /**
     * 修改密码异常
     */
    public enum PasswordException implements ExceptionType {
        /**
         * Neither static lookup scans this enum, so one of its codes is found only if a
         * LoginException or TicketException constant happens to share it.
         */
        OLD_PWD_ERROR(UaaExceptionCodeConstants.OLD_PWD_ERROR, "旧密码错误！"),
        PWD_STRENGTH_NO(UaaExceptionCodeConstants.PWD_STRENGTH_NO, "密码不能小于8位数，必须包含数字和字母！"),
        USER_NOT_EXIST(UaaExceptionCodeConstants.USER_NOT_FOUND, "用户不存在！"),
        /**
         * Reuses the USER_LOCKED code that LoginException.USER_LOCKED also uses, so
         * getExceptionType given that code returns the LoginException constant.
         */
        USER_LOCKED(UaaExceptionCodeConstants.USER_LOCKED, "用户已锁定！"),
        USER_PHONE_ABNORMAL(UaaExceptionCodeConstants.USER_PHONE_ABNORMAL, "用户电话信息异常"),
        PWD_APPROVE_ERROR(UaaExceptionCodeConstants.PWD_APPROVE_ERROR, "密码至少1个大写字母，1个小写字母，1个数字，且不少于8位！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }


        @Override
        public String getDescription() {
            return this.description;
        }

        PasswordException(int code, String description){
            this.code = code;
            this.description = description;
        }
    }


    /**
     * 获取登陆异常信息
     */
    public static LoginException getLoginException(int code){
        // Starts null, so a code that matches nothing leaves it null for the AssertUtils check
        // below.
        LoginException result = null;
        // Checks every constant without breaking, so if two shared a code the later one in
        // declaration order would win. For example, the code of USER_DISABLED yields
        // LoginException.USER_DISABLED.
        for (LoginException x : LoginException.values()) {
            // Both ints are boxed to Integer and compared by value.
            if (Objects.equals(code, x.getCode())) {
                result = x;
            }
        }
        // A null result, meaning no constant matched, goes to AssertUtils.notNull together with
        // ERROR_ENUM_CODE.
        AssertUtils.notNull(result, EnumException.ERROR_ENUM_CODE);
        return result;
    }

    /**
     * 公共的异常信息
     */
    public static <T> T getExceptionType(int code){
        // T is inferred from the caller's target type, so the method returns whichever enum
        // constant matched without the caller naming its enum.
        T result = null;
        // Only LoginException and TicketException are searched. Codes from LogOutException,
        // TokenException and the other enums find nothing here unless one of these two shares
        // them.
        for (LoginException x : LoginException.values()) {
            if (Objects.equals(code, x.getCode())) {
                // This is an unchecked cast. Generics are erased, so a mismatch between T and the
                // found constant's enum shows up as a ClassCastException where the caller assigns
                // the result.
                result = (T) x;
            }
        }
        // Runs after the LoginException loop, so if a ticket code equalled a login code the
        // TicketException constant would overwrite the earlier match.
        for (TicketException x : TicketException.values()) {
            if (Objects.equals(code, x.getCode())) {
                result = (T) x;
            }
        }
        // Same null check as getLoginException, with the same ERROR_ENUM_CODE type.
        AssertUtils.notNull(result, EnumException.ERROR_ENUM_CODE);
        return result;
    }


    /**
     * 枚举异常
     */
    public enum EnumException implements ExceptionType {
        /**
         * Both lookups pass this type to AssertUtils when no constant matches a code. Like
         * BaseExceptions, it uses a literal code.
         */
        ERROR_ENUM_CODE(153001, "系统错误，不符合的枚举编码！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        EnumException(int code,String description){
            this.code = code;
            this.description = description;
        }
    }

    /**
     * 角色异常
     */
    public enum RoleExceptionType implements ExceptionType {
        /**
         * The role, user and app enums below follow the same code-and-message pattern, and neither
         * static lookup here scans them.
         */
        ROLE_EXIST(UaaExceptionCodeConstants.ROLE_EXIST, "角色已经存在！"),
        ROLE_NOT_EXIST(UaaExceptionCodeConstants.ROLE_NOT_EXIST, "角色不存在！"),
        ROLE_HAS_USER(UaaExceptionCodeConstants.ROLE_HAS_USER, "角色存在关联用户！"),
        ;

        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        RoleExceptionType(int code,String description){
            this.code = code;
            this.description = description;
        }
    }



    /**
     * 用户异常
     */
    public enum UserExceptionType implements ExceptionType {
        USER_EXIST(UaaExceptionCodeConstants.USER_EXISTED, "用户已经存在！"),
        /**
         * Shares UaaExceptionCodeConstants.USER_NOT_FOUND with PasswordException.USER_NOT_EXIST,
         * so the code alone does not say which enum produced it.
         */
        USER_NOT_EXIST(UaaExceptionCodeConstants.USER_NOT_FOUND, "用户不存在！"),
        USER_HAS_ROLE(UaaExceptionCodeConstants.USER_HAS_ROLE, "用户拥有角色，不能删除！"),
        ID_NOTNULL(UaaExceptionCodeConstants.ID_NOTNULL, "新增用户，ID必须为空！"),
        USER_NAME_INVALID(UaaExceptionCodeConstants.USER_NAME_INVALID, "登录账号只能为4至20位的数字或字母！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        UserExceptionType(int code,String description){
            this.code = code;
            this.description = description;
        }
    }

    /**
     * 平台应用
     */
    public enum AppExceptionType implements ExceptionType {
        APP_EXIST(UaaExceptionCodeConstants.APP_EXISTED, "平台已经存在！"),
        APP_NOT_EXIST(UaaExceptionCodeConstants.APP_NOT_FOUND, "平台不存在！"),
        APP_HAS_CHILDREN(UaaExceptionCodeConstants.APP_HAS_CHILDREN, "平台有下级！"),
        ;
        private int code;
        private String description;

        @Override
        public int getCode(){
            return this.code;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * As in every nested enum here, the fields are set only by this constructor and exposed
         * read-only through the two getters.
         */
        AppExceptionType(int code,String description){
            this.code = code;
            this.description = description;
        }
    }


}

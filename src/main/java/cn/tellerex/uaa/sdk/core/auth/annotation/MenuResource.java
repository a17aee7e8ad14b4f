package cn.tellerex.uaa.sdk.core.auth.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限与菜单项绑定，支持多个权限与单个菜单项绑定
 *
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface MenuResource {
    /**
     * 资源客户标识
     * 自定义关联业务数据的唯一标识，支持字母、数字、下划线，查详情以及更新时使用
     */
    String customerId();

    /**
     * 所属菜单项客户标识
     */
    String menuItemCustomerId();

    /**
     * 父资源客户标识，无可为空字符串
     * 用于设置多级资源层级关系
     */
    String parentCustomerId() default "";

    /**
     * 资源名称，多语言使用逗号分隔符
     */
    String resourceName();
}

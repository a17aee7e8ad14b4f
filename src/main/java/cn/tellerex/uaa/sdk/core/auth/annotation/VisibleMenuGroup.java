/*
 * Describes a menu group by customer id, display name and optional parent group; its empty target
 * list allows it only nested inside other annotations.
 */
package cn.tellerex.uaa.sdk.core.auth.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface VisibleMenuGroup {
    /**
     * 菜单分组客户标识
     */
    String customerId();

    /**
     * 菜单分组名称，多语言使用逗号分隔符
     * 自定义菜单组，目前仅支持单层分组菜单名称设置
     */
    String menuGroupName();

    /**
     * 父分组客户标识
     */
    String parentMenuGroupId() default "";
}

package cn.tellerex.uaa.sdk.core.auth.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  菜单项注解，目前仅支持单层分组菜单名称设置
 *
 */

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface VisibleMenuItem {
    /**
     * 客户标识
     */
    String customerId();

    /**
     * 菜单名称，多语言使用逗号分隔符
     */
    String menuItemName();

    /**
     * 所属菜单分组客户标识
     */
    String menuGroupCustomerId();

    /**
     * 绑定到菜单分组
     */
    VisibleMenuGroup[] bindToMenuGroup() default {};
}

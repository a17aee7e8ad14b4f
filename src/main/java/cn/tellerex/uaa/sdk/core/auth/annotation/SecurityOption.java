/*
 * Method annotation naming the authority a method requires, with an optional display name and
 * optional bindings to visible menu items and menu resources.
 */
package cn.tellerex.uaa.sdk.core.auth.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * spring security获取权限
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)

public @interface SecurityOption {

    String authority();

    String name() default "";

    VisibleMenuItem[] bindToMenuItem() default {};

    MenuResource[] bindToResources() default {};
}

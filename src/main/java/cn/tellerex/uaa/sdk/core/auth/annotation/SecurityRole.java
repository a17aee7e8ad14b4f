/*
 * Type-level annotation, readable at runtime, that declares a role by its authority string and a
 * required display name.
 */
package cn.tellerex.uaa.sdk.core.auth.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * spring security获取角色
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SecurityRole {

    String authority();

    String name();
}

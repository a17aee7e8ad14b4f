// Stand-in for the maker's cn.tellerex.framework base library (not to be had): marks a back-office (manage) API controller.
package cn.tellerex.framework.base.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.web.bind.annotation.RestController;

/**
 * Marks a controller as a back-office (manage) API; the controller is registered as a {@link RestController}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@RestController
public @interface ManageApi {
}

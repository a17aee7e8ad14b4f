// Stand-in for the maker's cn.tellerex.common library (not to be had): static access to the Spring context.
package cn.tellerex.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the application context once registered as a bean, for code that is not a bean itself.
 */
public class SpringContextUtils implements ApplicationContextAware {

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    /** The bean of the type, or null when there is no context yet or no single such bean. */
    public static <T> T getBean(Class<T> type) {
        ApplicationContext current = context;
        if (current == null) {
            return null;
        }
        try {
            return current.getBean(type);
        } catch (BeansException e) {
            return null;
        }
    }
}

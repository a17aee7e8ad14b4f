// Stand-in for the maker's cn.tellerex.base.kafka library (not to be had): marks a Kafka producer bean and names its topic.
package cn.tellerex.base.kafka.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * Marks a subclass of {@link cn.tellerex.base.kafka.core.AbstractKafkaProducer} as a producer bean.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface KafkaProducer {

    /** topic to send to; placeholders such as {@code ${wine.kafka.topic.api-log}} are resolved from the environment */
    String topic();
}

// Stand-in for the maker's cn.tellerex.base.kafka library (not to be had): sends to the topic of the subclass's
// @KafkaProducer through kafka-clients, String serializers, brokers from spring.kafka.bootstrap-servers.
package cn.tellerex.base.kafka.core;

import cn.tellerex.base.kafka.annotation.KafkaProducer;

import java.util.Properties;

import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.env.Environment;

/**
 * Base of the Kafka producers; the Kafka producer is created on the first send.
 *
 * @param <K> key type
 * @param <V> message type
 */
public abstract class AbstractKafkaProducer<K, V> implements EnvironmentAware, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(AbstractKafkaProducer.class);

    private Environment environment;

    private volatile String topic;

    private volatile Producer<K, V> producer;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * Sends a message to the topic of this producer; {@link #afterSend} is called once it is written.
     */
    protected void sendMessage(K key, V value) {
        getProducer().send(new ProducerRecord<>(topic, key, value), (recordMetadata, exception) -> {
            if (exception != null) {
                log.warn("Send to topic {} failed, key:{}", recordMetadata == null ? topic : recordMetadata.topic(), key, exception);
            } else {
                afterSend(recordMetadata, value);
            }
        });
    }

    /**
     * Called when a message sent by {@link #sendMessage} has been written.
     */
    protected abstract void afterSend(RecordMetadata recordMetadata, V message);

    private Producer<K, V> getProducer() {
        if (producer == null) {
            synchronized (this) {
                if (producer == null) {
                    KafkaProducer annotation = AnnotationUtils.findAnnotation(getClass(), KafkaProducer.class);
                    if (annotation == null) {
                        throw new IllegalStateException(getClass().getName() + " has no @KafkaProducer");
                    }
                    topic = environment.resolveRequiredPlaceholders(annotation.topic());
                    Properties properties = new Properties();
                    properties.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, environment.getProperty("spring.kafka.bootstrap-servers", "localhost:9092"));
                    properties.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
                    properties.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
                    producer = new org.apache.kafka.clients.producer.KafkaProducer<>(properties);
                }
            }
        }
        return producer;
    }

    @Override
    public void destroy() {
        if (producer != null) {
            producer.close();
        }
    }
}

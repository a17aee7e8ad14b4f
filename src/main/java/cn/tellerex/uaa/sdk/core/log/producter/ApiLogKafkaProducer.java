/*
 * Sends each ApiLogVO passed to keepLog to the Kafka topic set by wine.kafka.topic.api-log, as a
 * JSON message keyed by the record's own key. The bean exists only when that property is present
 * and not "false".
 */
package cn.tellerex.uaa.sdk.core.log.producter;

import cn.tellerex.base.kafka.annotation.KafkaProducer;
import cn.tellerex.base.kafka.core.AbstractKafkaProducer;
import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.sdk.core.log.ILogKeeper;
import cn.tellerex.uaa.sdk.vo.log.ApiLogVO;

import org.apache.kafka.clients.producer.RecordMetadata;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;

/**
 * ApiLogKafkaProducer
 */
@ConditionalOnProperty("wine.kafka.topic.api-log")
@KafkaProducer(topic = "${wine.kafka.topic.api-log}")
public class ApiLogKafkaProducer extends AbstractKafkaProducer<String, String> implements ILogKeeper<ApiLogVO> {

  private static final Logger log = LoggerFactory.getLogger(ApiLogKafkaProducer.class);

  /**
   * Hook from AbstractKafkaProducer; here it only traces where the message landed: topic,
   * partition and offset.
   */
  @Override
  protected void afterSend(RecordMetadata recordMetadata, String message) {
    if (log.isTraceEnabled()) {
      log.trace(String.format("Produce ok: topic:%s partition:%d offset:%d message:%s",
          recordMetadata.topic(),
          recordMetadata.partition(),
          recordMetadata.offset(),
          message));
    }
  }


  /**
   * 进行记录日志
   * @param logVO 日志参数
   */
  @Override
  public void keepLog(ApiLogVO logVO) {
    // With Kafka's default partitioner, entries with the same non-null key go to one partition and
    // stay in order.
    sendMessage(logVO.getKey(), JsonUtils.obj2Json(logVO));
  }

}

/*
 * Runs the example in one context with the dev environment, a white-listed calling application,
 * two super admins and four Kafka log topics on an embedded broker, and checks each of them. Dev
 * lets a request with no user approve, the crm application gets past a missing authority, and
 * super admins are typed as such. Every log reaches its topic keyed by the log's own key. read
 * opens a new consumer per call, grouped by topic name, and returns the single record found there.
 */
package cn.tellerex.uaa.example;

import cn.tellerex.common.utils.JsonUtils;
import cn.tellerex.uaa.sdk.config.properties.ServiceAuthorityConfig;
import cn.tellerex.uaa.sdk.core.IUaaLogApi;
import cn.tellerex.uaa.sdk.core.log.ILogKeeper;
import cn.tellerex.uaa.sdk.enums.UserTypeEnum;
import cn.tellerex.uaa.sdk.vo.log.AccessLogVO;
import cn.tellerex.uaa.sdk.vo.log.ApiLogVO;
import cn.tellerex.uaa.sdk.vo.log.ExceptionLogVO;
import cn.tellerex.uaa.sdk.vo.log.SensitiveLogVO;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpHeaders;
import org.springframework.kafka.test.EmbeddedKafkaBroker;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.kafka.test.utils.KafkaTestUtils;
import org.springframework.test.context.TestPropertySource;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * What settings switch on, in one context: dev environment, white-listed applications, super admins,
 * and the Kafka log topics (on an embedded broker).
 */
@EmbeddedKafka(topics = {"exception-log", "access-log", "api-log", "sensitive-log"})
@TestPropertySource(properties = {"wine.environment=dev", "wine.security.web.whiteListApplications=crm",
		"wine.uaa.security.superAdmins=admin,root", "spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}",
		"wine.kafka.topic.exception-log=exception-log", "wine.kafka.topic.access-log=access-log",
		"wine.kafka.topic.api-log=api-log", "wine.kafka.topic.sensitive-log=sensitive-log"})
class SettingsTest extends StandInTest {

	@Autowired
	private TestRestTemplate rest;
	@Autowired
	private ServiceAuthorityConfig authorityConfig;
	@Autowired
	private IUaaLogApi logApi;
	@Autowired
	private ILogKeeper<AccessLogVO> accessLogKeeper;
	@Autowired
	private ILogKeeper<ApiLogVO> apiLogKeeper;
	@Autowired
	private ILogKeeper<SensitiveLogVO> sensitiveLogKeeper;
	@Autowired
	private EmbeddedKafkaBroker broker;

	@Test
	void devAndWhiteList() {
		// With wine.environment=dev the approve call passes even without an X-Auth-User header,
		// which elsewhere gives USER_MISSING_EXCEPTION.
		assertThat(SecurityTest.approve(rest, new HttpHeaders()).path("approved").asBoolean()).isTrue();
		HttpHeaders fromCrm = SecurityTest.user(SecurityTest.LISI);
		// x-auth-rfs names the calling application, and crm is on the white list, so LISI passes
		// without ORDER_APPROVE; the same user without this header still gets 403 below.
		fromCrm.set("x-auth-rfs", "crm");
		assertThat(SecurityTest.approve(rest, fromCrm).path("approved").asBoolean()).isTrue();
		assertThat(SecurityTest.approve(rest, SecurityTest.user(SecurityTest.LISI)).path("code").asInt()).isEqualTo(403);
	}

	@Test
	void superAdmins() {
		// The setting admin,root is split on the comma; any other user name gets NORMAL_USER.
		assertThat(authorityConfig.isSuperAdmin("root")).isTrue();
		assertThat(authorityConfig.getUserType("admin")).isEqualTo(UserTypeEnum.SUPER_ADMIN);
		assertThat(authorityConfig.getUserType("lisi")).isEqualTo(UserTypeEnum.NORMAL_USER);
	}

	@Test
	void exceptionLog() {
		ExceptionLogVO exceptionLog = ExceptionLogVO.build(getClass().getName(), "EHR同步出错", "Connect timeout", null, null, false, null, "1");
		logApi.addExceptionLog(exceptionLog);
		ConsumerRecord<String, String> record = read("exception-log");
		// The record's key is the log's own getKey, and the value is the log as JSON that reads
		// back to the same title.
		assertThat(record.key()).isEqualTo(exceptionLog.getKey());
		assertThat(JsonUtils.json2Obj(record.value(), ExceptionLogVO.class).getTitle()).isEqualTo("EHR同步出错");
	}

	@Test
	void accessApiAndSensitiveLogs() {
		AccessLogVO accessLog = new AccessLogVO();
		ApiLogVO apiLog = new ApiLogVO();
		SensitiveLogVO sensitiveLog = new SensitiveLogVO();
		// Each keeper sends to the topic set for its log type; empty VOs are enough here because
		// only the keys are compared.
		accessLogKeeper.keepLog(accessLog);
		apiLogKeeper.keepLog(apiLog);
		sensitiveLogKeeper.keepLog(sensitiveLog);
		assertThat(read("access-log").key()).isEqualTo(accessLog.getKey());
		assertThat(read("api-log").key()).isEqualTo(apiLog.getKey());
		assertThat(read("sensitive-log").key()).isEqualTo(sensitiveLog.getKey());
	}

	private ConsumerRecord<String, String> read(String topic) {
		// Auto-commit is off and each topic gets its own group; the try closes the consumer.
		// getSingleRecord fails unless exactly one record is there, so each topic may receive only
		// one log in this context.
		try (Consumer<String, String> consumer = new KafkaConsumer<>(KafkaTestUtils.consumerProps(topic + "-reader", "false", broker),
				new StringDeserializer(), new StringDeserializer())) {
			broker.consumeFromAnEmbeddedTopic(consumer, topic);
			return KafkaTestUtils.getSingleRecord(consumer, topic);
		}
	}
}

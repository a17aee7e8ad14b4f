package cn.tellerex.uaa.example;

import cn.tellerex.uaa.sdk.core.IUaaLogApi;
import cn.tellerex.uaa.sdk.core.log.annotation.OperateLogMark;
import cn.tellerex.uaa.sdk.core.log.aspect.OperateLogAspect;
import cn.tellerex.uaa.sdk.enums.LogType;
import cn.tellerex.uaa.sdk.enums.OperateType;
import cn.tellerex.uaa.sdk.vo.log.ExceptionLogVO;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpHeaders;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The operate log of the example's @OperateLogMark method, and the exception log without a Kafka topic.
 */
@ExtendWith(OutputCaptureExtension.class)
class LogTest extends StandInTest {

	@Autowired
	private TestRestTemplate rest;
	@Autowired
	private IUaaLogApi logApi;
	@Autowired
	private OperateLogAspect operateLogAspect;

	@Test
	void operateLog() {
		HttpHeaders headers = SecurityTest.user(SecurityTest.ZHANGSAN);
		headers.set("X-Forwarded-For", "10.1.2.3");
		SecurityTest.approve(rest, headers);
		List<JsonNode> received = UAA.received("/openapi/optlog/addOperateLog");
		JsonNode log = received.get(received.size() - 1).get(0);
		assertThat(log.path("operateContent").asText()).isEqualTo("审核订单7：ok");
		assertThat(log.path("userName").asText()).isEqualTo("zhangsan");
		// The IP comes from the X-Forwarded-For header, not from the socket's local address.
		assertThat(log.path("ip").asText()).isEqualTo("10.1.2.3");
		assertThat(log.path("clientId").asText()).isEqualTo("uaa-example");
	}

	@Test
	void exceptionLogWithoutTopic(CapturedOutput output) {
		// This context sets no exception-log topic, so the log goes to standard output, which
		// CapturedOutput reads back.
		logApi.addExceptionLog(ExceptionLogVO.build(getClass().getName(), "EHR sync failed", "Connect timeout", null, null, false, null, "1"));
		assertThat(output).contains("Exception log:").contains("\"title\":\"EHR sync failed\"");
	}

	public static class Orders {
		@OperateLogMark(logType = LogType.BUSINESS, operateType = OperateType.EXPORT, keyword = "订单", operateContent = "导出{order}")
		public String export(Object order) {
			return "exported";
		}
	}

	@Test
	void aLogThatCannotBeWrittenLeavesTheCallAlone() {
		// Wraps a plain instance with the context's own aspect, so only the annotation on export
		// is in play; the call must still give the method's own result.
		AspectJProxyFactory factory = new AspectJProxyFactory(new Orders());
		factory.addAspect(operateLogAspect);
		Orders orders = factory.getProxy();
		assertThat(orders.export(new Object())).isEqualTo("exported");
	}
}

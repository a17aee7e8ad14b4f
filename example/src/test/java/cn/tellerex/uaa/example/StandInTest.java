package cn.tellerex.uaa.example;

import cn.tellerex.stubs.uaa.UaaStandInServer;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The example application, started as it starts, against one UAA stand-in on a free localhost port.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTest {

	protected static final UaaStandInServer UAA = new UaaStandInServer().start(0);

	@DynamicPropertySource
	static void pointAtStandIn(DynamicPropertyRegistry registry) {
		registry.add("stubs.gateway.url.uaa", UAA::getUrl);
	}
}

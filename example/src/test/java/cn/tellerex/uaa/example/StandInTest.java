package cn.tellerex.uaa.example;

import cn.tellerex.stubs.uaa.UaaStandInServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The example application, started as it starts, against one UAA stand-in on a free localhost port.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTest {

	static {
		// the SDK's GeoDataLoader keeps its file under the user's home: a fresh one for this test JVM, not the real one
		try {
			System.setProperty("user.home", Files.createTempDirectory("uaa-example-home").toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected static final UaaStandInServer UAA = new UaaStandInServer().start(0);

	@DynamicPropertySource
	static void pointAtStandIn(DynamicPropertyRegistry registry) {
		registry.add("stubs.gateway.url.uaa", UAA::getUrl);
	}
}

package cn.tellerex.uaa.example;

import cn.tellerex.stubs.uaa.UaaStandInServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The example application, started as it starts, against one UAA stand-in on a free localhost port.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class StandInTest {

	static {
		// the SDK's GeoDataLoader keeps its file under the user's home: a fresh one for this test JVM, not the real one
		try {
			// This runs in the static initialiser, so it comes before the application context
			// starts and before the loader reads user.home.
			System.setProperty("user.home", Files.createTempDirectory("uaa-example-home").toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected static final UaaStandInServer UAA = new UaaStandInServer().start(0);

	@DynamicPropertySource
	static void pointAtStandIn(DynamicPropertyRegistry registry) {
		// A supplier is passed, so the URL is read when the context starts.
		registry.add("stubs.gateway.url.uaa", UAA::getUrl);
	}

	/** What the call answers inside a request whose X-Auth-User header carries that user. */
	static <T> T inRequest(String xAuthUser, Supplier<T> call) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("X-Auth-User", xAuthUser);
		// The request is bound to this thread only. The reset in the finally block keeps a later
		// call on the same thread from seeing a leftover user.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			return call.get();
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
	}
}

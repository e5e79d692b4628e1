/*
 * A Spring configuration that registers the logging aspect and two sample beans. It turns on
 * class-based proxies, so the beans come back from getBean(Class) wrapped by the aspect. main
 * builds the context, calls each sample method once through those proxies and prints what comes
 * back or what was thrown.
 */
package example;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;
import com.evdafen.enterprise.utilities.log.helper.aspect.generic.LoggingAspect;
import com.evdafen.example.PingResource;
import com.evdafen.example.SampleService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Runs LoggingAspect under Spring AOP around a sample resource and a sample plain bean. This
 * configuration stays outside the com.evdafen packages, so the aspect does not advise it.
 */
@Configuration
@EnableAspectJAutoProxy(proxyTargetClass = true)
public class LoggingExample {

	@Bean
	public LoggingAspect loggingAspect() {
		return new LoggingAspect();
	}

	@Bean
	public PingResource pingResource() {
		// The mock request gives the resource a method, path, client address and mediation header.
		// It sets no application key header, and the aspect's ResourceStart entry reports None for
		// the key.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ping");
		request.setRemoteAddr("10.7.45.67");
		request.addHeader("X-Level3-Mediation-Id", "ME-76876544-987");
		return new PingResource(request);
	}

	@Bean
	public SampleService sampleService() {
		return new SampleService();
	}

	public static void main(String[] args) {
		// Try-with-resources closes the context and its beans when main returns or throws.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(LoggingExample.class)) {
			PingResource resource = context.getBean(PingResource.class);
			SampleService service = context.getBean(SampleService.class);
			System.out.println("ping returned " + resource.ping());
			try {
				// This call always throws. The catch on Level3Error covers it because the specific
				// error type extends that base.
				resource.deepPing("database");
			} catch (Level3Error e) {
				// getMessage gives the error type's fixed text, while getDetail gives the text
				// built from the backend name.
				System.out.println("deepPing threw " + e.getCode() + " " + e.getMessage() + ": " + e.getDetail());
			}
			System.out.println("lookup returned " + service.lookup("audit", 2));
			System.out.println("secret returned " + service.secret("key"));
		}
	}
}

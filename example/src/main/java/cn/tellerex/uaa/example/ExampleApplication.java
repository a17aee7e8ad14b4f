/*
 * Starts the example as a Spring Boot app whose scan of this package registers the controller and
 * exception advice.
 */
package cn.tellerex.uaa.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 接入UAA SDK的示例应用
 */
@SpringBootApplication
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}
}

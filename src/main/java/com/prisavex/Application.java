/*
 * Starts the Spring Boot application: main prints a start message, then passes its command-line
 * arguments to SpringApplication.run.
 */
package com.prisavex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        System.out.println("Application Starting!");
        SpringApplication.run(Application.class, args);
    }
}

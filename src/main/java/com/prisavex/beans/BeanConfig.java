/*
 * Registers one RestTemplate bean in the Spring context, so other components can receive that
 * shared instance by injection.
 */
package com.prisavex.beans;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class BeanConfig {
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}

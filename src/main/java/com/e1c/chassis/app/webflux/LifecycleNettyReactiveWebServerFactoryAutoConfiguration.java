/*
 * Supplies the reactive web server beans when Spring WebFlux is on the classpath and the
 * application runs as a reactive web application. It is the counterpart to excluding Spring Boot's
 * own ReactiveWebServerFactoryAutoConfiguration. It registers the lifecycle-driven factory. It
 * also imports the registrar and customizer that Spring Boot's configuration would otherwise
 * provide, so the server.* settings are still applied.
 */
package com.e1c.chassis.app.webflux;

import com.e1c.chassis.app.autoconfigure.ChassisSpringConfiguration;

import org.springframework.boot.autoconfigure.AutoConfigureOrder;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.autoconfigure.web.ServerProperties;
import org.springframework.boot.autoconfigure.web.reactive.ReactiveWebServerFactoryAutoConfiguration;
import org.springframework.boot.autoconfigure.web.reactive.ReactiveWebServerFactoryCustomizer;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.reactive.server.ReactiveWebServerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.Ordered;
import org.springframework.http.ReactiveHttpInputMessage;
import org.springframework.http.server.reactive.HttpHandler;

/**
 * Highest precedence places this before other auto-configurations. The imported registrar adds the
 * post-processor that passes each factory bean through the customizers declared in the context.
 */
@ConditionalOnClass(ReactiveHttpInputMessage.class)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.REACTIVE)
@AutoConfigureOrder(Ordered.HIGHEST_PRECEDENCE)
@Import(ReactiveWebServerFactoryAutoConfiguration.BeanPostProcessorsRegistrar.class)
@EnableConfigurationProperties(ServerProperties.class)
@ChassisSpringConfiguration("chassis.app.webflux.Configuration")
public class LifecycleNettyReactiveWebServerFactoryAutoConfiguration {
  /**
   * The HttpHandler bean is fixed here and kept by the factory for startServer.
   */
  @Bean("chassis.app.webflux.LifecycleNettyReactiveWebServerFactory")
  ReactiveWebServerFactory lifecycleNettyReactiveWebServerFactory(HttpHandler httpHandler) {
    return new LifecycleNettyReactiveWebServerFactory(httpHandler);
  }

  /**
   * Copies the ServerProperties values, such as the port, onto the factory through the imported
   * post-processor.
   */
  @Bean("chassis.app.webflux.ReactiveWebServerFactoryCustomizer")
  ReactiveWebServerFactoryCustomizer reactiveWebServerFactoryCustomizer(
          ServerProperties serverProperties) {
    return new ReactiveWebServerFactoryCustomizer(serverProperties);
  }
}

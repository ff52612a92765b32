/*
 * A minimal WebFlux application with one functional route, which the tests start either with
 * Spring alone or through the chassis host.
 */
package com.e1c.chassis.app.webflux;

import static org.springframework.web.reactive.function.server.RequestPredicates.GET;
import static org.springframework.web.reactive.function.server.RouterFunctions.route;

import com.e1c.chassis.app.lifecycle.ChassisApplication;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.web.reactive.function.server.RouterFunction;
import org.springframework.web.reactive.function.server.ServerResponse;

/** Example WebFlux application run through the chassis host. */
@SpringBootConfiguration
@EnableAutoConfiguration
public class ExampleApplication {
  @Bean
  RouterFunction<ServerResponse> helloRoute() {
    // Matches GET requests for /hello plus one path segment and answers 200 with that segment
    // after hello, so /hello/ada gives the body hello ada.
    return route(GET("/hello/{name}"),
        request -> ServerResponse.ok().bodyValue("hello " + request.pathVariable("name")));
  }

  public static void main(String[] args) {
    // Starts through the chassis host, not SpringApplication.run directly.
    ChassisApplication.run(ExampleApplication.class, args);
  }
}

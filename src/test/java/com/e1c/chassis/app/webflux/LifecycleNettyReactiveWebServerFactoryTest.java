/*
 * Starts ExampleApplication on a free port in two ways. Under SpringApplication alone the context
 * reports the port but nothing listens on it. Through the chassis host the route answers, the
 * exclude property gains the reactive web server factory entry, and the port refuses connections
 * after close.
 */
package com.e1c.chassis.app.webflux;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.chassis.app.lifecycle.ChassisApplication;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;

/** Runs the example application with Spring alone and through the chassis host. */
class LifecycleNettyReactiveWebServerFactoryTest {
  @Test
  void springAloneStartsNoServer() throws IOException {
    int port = freePort();
    try (var context = SpringApplication.run(ExampleApplication.class, "--server.port=" + port)) {
      // The reported port comes from --server.port, so a web server exists even though the next
      // assertion expects it not to be listening.
      assertEquals(port, ((WebServerApplicationContext) context).getWebServer().getPort());
      // Socket connects in its constructor, so a ConnectException means nothing listens on the
      // port.
      assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
    }
  }

  @Test
  void lifecycleServesAtConfiguredPortUntilClosed() throws IOException {
    int port = freePort();
    // Without the web client, only @Deactivate is left to stop the server at close.
    String boot = "org.springframework.boot.autoconfigure.";
    String client = boot + "web.reactive.function.client.WebClientAutoConfiguration," + boot
            + "http.client.reactive.ClientHttpConnectorAutoConfiguration";
    try (var context = ChassisApplication.run(ExampleApplication.class,
            "--server.port=" + port, "--spring.autoconfigure.exclude=" + client)) {
      for (String name : new String[] {"ada", "bob"}) {
        assertEquals("hello " + name, new String(URI.create("http://localhost:" + port
                + "/hello/" + name).toURL().openStream().readAllBytes()));
      }
      // The exclude value is expected to keep the two given entries first, comma-joined, with the
      // reactive web server factory entry appended.
      assertEquals(client + "," + boot + "web.reactive.ReactiveWebServerFactoryAutoConfiguration",
              context.getEnvironment().getProperty("spring.autoconfigure.exclude"));
    }
    // Try-with-resources has closed the context by now, so the port must refuse connections again.
    assertThrows(ConnectException.class, () -> new Socket("localhost", port).close());
  }

  private static int freePort() throws IOException {
    // Port 0 lets the OS pick a free port, which is released on return, so another process could
    // take it first.
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }
}

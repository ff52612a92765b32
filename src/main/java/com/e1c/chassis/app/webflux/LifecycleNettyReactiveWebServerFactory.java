/*
 * Wires Spring Boot's Netty reactive server into the chassis lifecycle rather than Spring's
 * context refresh. The WebServer that Spring obtains through getWebServer is a shell whose start
 * and stop only log. startServer, run on activation in the "chassis.reactive.web.server" group,
 * builds the real server from the handler given to the constructor and starts it. stopServer, run
 * on deactivation, stops that same instance. The two paths share only the webServer field.
 */
package com.e1c.chassis.app.webflux;

import static com.e1c.chassis.app.lifecycle.api.LifecycleLog.LC_LOG;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.embedded.netty.NettyReactiveWebServerFactory;
import org.springframework.boot.web.server.WebServer;
import org.springframework.boot.web.server.WebServerException;
import org.springframework.http.server.reactive.HttpHandler;

class LifecycleNettyReactiveWebServerFactory extends NettyReactiveWebServerFactory {
  private static final Logger LOGGER = LoggerFactory.getLogger(
          LifecycleNettyReactiveWebServerFactory.class);

  /**
   * This is the handler the real server is built from, not the one Spring passes to getWebServer.
   */
  private final HttpHandler httpHandler;
  /**
   * Set only by startServer, so stopServer expects startServer to have run first.
   */
  private WebServer webServer;

  LifecycleNettyReactiveWebServerFactory(HttpHandler httpHandler) {
    this.httpHandler = httpHandler;
  }

  @Override
  public WebServer getWebServer(HttpHandler httpHandler) {
    // The httpHandler argument is ignored. Spring gets this shell so that refreshing and closing
    // the context neither opens nor closes the port.
    return new WebServer() {
      @Override
      public void start() throws WebServerException {
        LOGGER.debug("WebServer.start() was invoked during the context refresh. "
                + "No action was taken – the server will be started by the chassis lifecycle.");
      }

      @Override
      public void stop() throws WebServerException {
        LOGGER.debug("WebServer.stop() was invoked during the context close. "
                + "No action was taken – the server must have been stopped by the chassis lifecycle.");
      }

      @Override
      public int getPort() {
        // The factory's configured port, which may differ from the bound one, for example when it
        // is 0.
        return LifecycleNettyReactiveWebServerFactory.super.getPort();
      }
    };
  }

  @Activate
  @LifecycleGroup("chassis.reactive.web.server")
  void startServer() {
    LC_LOG.debug("Creating the web server.");
    // Calls the parent factory directly, so a real Netty server is built rather than the shell
    // returned above.
    webServer = super.getWebServer(httpHandler);
    webServer.start();
    LC_LOG.debug("The web server started at port {}.", super.getPort());
    LOGGER.debug("WebServer was started at port {} by the chassis lifecycle.", super.getPort());
  }

  @Deactivate
  void stopServer() {
    LC_LOG.debug("Going to stop the web server.");
    // Stops the instance built in startServer.
    webServer.stop();
    LC_LOG.debug("The web server was stopped.");
    LOGGER.debug("WebServer was stopped by the chassis lifecycle.");
  }
}

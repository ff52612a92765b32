/*
 * Adds Spring Boot's ReactiveWebServerFactoryAutoConfiguration to spring.autoconfigure.exclude, so
 * the chassis factory is the one that creates the server. It returns one mapped configuration, and
 * no value is read from the configuration reader.
 */
package com.e1c.chassis.app.webflux;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.config.spring.api.DefaultPropertyAdditivityStrategies;
import com.e1c.chassis.app.config.spring.api.IConfigurationMapper;
import com.e1c.chassis.app.config.spring.api.IConfigurationReader;
import com.e1c.chassis.app.config.spring.api.IPropertyAdditivityStrategy;
import com.e1c.chassis.app.config.spring.api.MappedConfiguration;

import java.util.List;
import java.util.Map;

public class ReactiveWebServerFactoryAutoConfigurationDisablingMapper implements IConfigurationMapper {
  private static final String SPRING_BOOT_AUTO_CONFIGURATION_NAME =
          "org.springframework.boot.autoconfigure.web.reactive.ReactiveWebServerFactoryAutoConfiguration";

  @Nonnull
  @Override
  public List<MappedConfiguration> map(IConfigurationReader configurationReader) {
    // The single entry holds exactly one property, and its value is the fully qualified class name
    // that Spring Boot matches against exclusions.
    return List.of(MappedConfiguration.create(
        "reactive-web-server-settings",
        Map.of("spring.autoconfigure.exclude", SPRING_BOOT_AUTO_CONFIGURATION_NAME)
    ));
  }

  @Nonnull
  @Override
  public IPropertyAdditivityStrategy additivity() {
    // Treats the property as a comma-separated list of unique names, so this exclusion joins other
    // values of the same key rather than replacing them.
    return DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS;
  }
}

// Stand-in: named mapped properties.
package com.e1c.chassis.app.config.spring.api;

import java.util.Map;

public record MappedConfiguration(String name, Map<String, ?> properties) {
  public static MappedConfiguration create(String name, Map<String, ?> properties) {
    return new MappedConfiguration(name, properties);
  }
}

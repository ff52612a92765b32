// Stand-in: additivity strategies.
package com.e1c.chassis.app.config.spring.api;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface DefaultPropertyAdditivityStrategies {
  IPropertyAdditivityStrategy COMMA_SEPARATED_UNIQUE_STRINGS = (current, added) ->
      Arrays.stream(((current == null ? "" : current + ",") + added).split(","))
          .filter(name -> !name.isEmpty()).distinct()
          .collect(Collectors.joining(","));
}

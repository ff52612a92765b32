// Stand-in: marks a chassis Spring configuration.
package com.e1c.chassis.app.autoconfigure;

public @interface ChassisSpringConfiguration {
  String value();
}

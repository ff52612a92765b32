// Stand-in: additivity strategy.
package com.e1c.chassis.app.config.spring.api;

public interface IPropertyAdditivityStrategy {
  Object join(Object current, Object added);
}

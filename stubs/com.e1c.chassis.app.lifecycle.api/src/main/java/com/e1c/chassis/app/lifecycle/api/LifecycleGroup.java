// Stand-in: lifecycle group.
package com.e1c.chassis.app.lifecycle.api;

public @interface LifecycleGroup {
  String value();
}

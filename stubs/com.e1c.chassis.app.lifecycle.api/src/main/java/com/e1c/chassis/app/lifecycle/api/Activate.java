// Stand-in: marks a lifecycle start method.
package com.e1c.chassis.app.lifecycle.api;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Activate {
}

// Stand-in: never null.
package com.e1c.annotations;

public @interface Nonnull {
}

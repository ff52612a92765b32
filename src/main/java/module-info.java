/**
 * Declares the module's dependencies. It opens the package so the lifecycle module and the Spring
 * modules can reach its package-private class, constructor and lifecycle methods reflectively.
 */
module com.e1c.chassis.app.webflux {
    requires transitive com.e1c.annotations;

    requires com.e1c.chassis.app.autoconfigure;
    requires com.e1c.chassis.app.config.spring.api;
    requires com.e1c.chassis.app.lifecycle.api;
    requires com.e1c.chassis.app.webflux.lifecycle;

    requires org.slf4j;

    requires spring.context;
    requires spring.web;

    opens com.e1c.chassis.app.webflux to
            com.e1c.chassis.app.lifecycle, spring.beans, spring.context, spring.core;
}

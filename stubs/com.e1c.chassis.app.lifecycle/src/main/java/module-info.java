// Stand-in: chassis host.
module com.e1c.chassis.app.lifecycle {
    requires com.e1c.chassis.app.config.spring.api;
    requires com.e1c.chassis.app.lifecycle.api;
    requires spring.boot;
    requires spring.context;
    requires spring.core;

    exports com.e1c.chassis.app.lifecycle;
}

// Stand-in: hands the Spring Boot modules on.
module com.e1c.chassis.app.webflux.lifecycle {
    requires transitive spring.boot;
    requires transitive spring.boot.autoconfigure;
    requires transitive spring.core;
}

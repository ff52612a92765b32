// Stand-in: chassis auto-configuration.
module com.e1c.chassis.app.autoconfigure {
    exports com.e1c.chassis.app.autoconfigure;
}

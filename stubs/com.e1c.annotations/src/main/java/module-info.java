// Stand-in: chassis annotations.
module com.e1c.annotations {
    exports com.e1c.annotations;
}

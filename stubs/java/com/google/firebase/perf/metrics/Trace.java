// Stand-in for Firebase Performance's Trace (no registry serves firebase-perf): times one named event and logs it.
package com.google.firebase.perf.metrics;

import app.logging.Logger;

public final class Trace {
    private final String name;
    private long startedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = System.currentTimeMillis();
    }

    public void stop() {
        Logger.Companion.log("Trace", name + " took " + (System.currentTimeMillis() - startedAt) + " ms");
    }
}

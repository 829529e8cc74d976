/*
 * Three acknowledgement states, each carrying a lowercase string from getState() that differs from
 * name(); for example, READ gives "read".
 */
package com.telmera.fsdapp.domain.acknowledge.model;

public enum AcknowledgeState {
    RECEIVED("received"),
    READ("read"),
    SENT("sent");

    private final String state;

    AcknowledgeState(String state) {
        this.state = state;
    }

    public final String getState() {
        return this.state;
    }
}

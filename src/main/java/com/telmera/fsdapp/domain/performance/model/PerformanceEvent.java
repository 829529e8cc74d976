/*
 * Named performance events, each with a readable event name; both concern the IOTGateway, covering
 * connecting to it and sending a message to it.
 */
package com.telmera.fsdapp.domain.performance.model;

public enum PerformanceEvent {
    CONNECT_IOT_GATEWAY("Connect to IOTGateway"),
    SEND_MESSAGE_TO_IOT_GATEWAY("Send message to IOTGateway");

    private final String eventName;

    PerformanceEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }
}

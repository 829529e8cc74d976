/*
 * Four visit statuses, each holding a camel-case string from getStatus(); for example, ON_MY_WAY
 * gives "onMyWay".
 */
package com.telmera.fsdapp.domain.visitstatus.model;

public enum VisitStatus {
    ON_MY_WAY("onMyWay"),
    FINISHED("finished"),
    STARTED("started"),
    DISPATCHED("dispatched");

    private final String status;

    VisitStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}

/*
 * Enumerates four job states, each with a lowercase string value; allStatuses returns a new array
 * of them in declaration order.
 */
package app.job;

public enum JobStatus {
    SCHEDULED("scheduled"),
    DONE("done"),
    CANCELED("canceled"),
    SNOOZED("snoozed");
    public final String value;

    JobStatus(String value) {
        this.value = value;
    }

    public static final JobStatus[] allStatuses() {
        return new JobStatus[]{SCHEDULED, DONE, CANCELED, SNOOZED};
    }

    public final String getValue() {
        return this.value;
    }


}

package identity;

/**
 * Who the in-app guidance session is for (PendoUtils.startSession): the user, the account and
 * whether the user is a driver, as strings.
 */
public final class UserIdentity {
    public final String visitorId;
    public final String accountId;
    public final String isDriver;

    public UserIdentity(String visitorId, String accountId, String isDriver) {
        this.visitorId = visitorId;
        this.accountId = accountId;
        this.isDriver = isDriver;
    }

    public final String getVisitorId() {
        return visitorId;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String isDriver() {
        return isDriver;
    }
}

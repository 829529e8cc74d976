package mb;

import android.app.Application;

import identity.UserIdentity;

import java.util.HashMap;
import java.util.Map;

import sdk.pendo.io.Pendo;

/**
 * The app's wrapper over the Pendo SDK (in-app guidance): FSDApp sets it up at start with the key
 * and company id from the string resources, LoginHandler starts a session for the user after login
 * and ends it on logout.
 */
public class PendoUtils {
    public String companyId;

    public void initialize(Application application, String apiKey, String companyId) {
        this.companyId = companyId;
        Pendo.setup(application, apiKey, null, null);
    }

    public void startSession(UserIdentity identity) {
        Map<String, Object> visitorData = new HashMap<>();
        visitorData.put("isDriver", identity.isDriver());
        Map<String, Object> accountData = new HashMap<>();
        accountData.put("companyId", companyId);
        Pendo.startSession(identity.getVisitorId(), identity.getAccountId(), visitorData, accountData);
    }

    public void reset() {
        Pendo.endSession();
    }
}

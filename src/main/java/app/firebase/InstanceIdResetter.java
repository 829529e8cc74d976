package app.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import com.google.android.gms.tasks.Tasks;

import notification.NotificationTokenManager;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceIdResetter implements NotificationTokenManager {

    /**
     * Kept for the object's lifetime and used by every reset. The constructor first passes it,
     * with its name, to Intrinsics.checkNotNullParameter.
     */
    public final FirebaseInstanceId instanceId;

    public InstanceIdResetter(FirebaseInstanceId firebaseInstanceId) {
        Intrinsics.checkNotNullParameter(firebaseInstanceId, "firebaseInstanceId");
        instanceId = firebaseInstanceId;
    }

    /** A resetter over the app's Firebase instance id. */
    public static InstanceIdResetter create() {
        return new InstanceIdResetter(FirebaseInstanceId.getInstance());
    }

    @Override
    public void reset() throws Exception {
        instanceId.deleteInstanceId();
        Tasks.await(instanceId.getInstanceId());
    }
}

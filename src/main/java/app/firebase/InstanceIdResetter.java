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

    @Override
    public void reset() {
        instanceId.deleteInstanceId();
        Tasks.await(instanceId.getInstanceId());
    }
}

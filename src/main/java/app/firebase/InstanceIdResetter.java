package app.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import j7.l_2;

import notification.NotificationTokenManager;

import yo.r_2;

public final class InstanceIdResetter implements NotificationTokenManager {

    /**
     * Kept for the object's lifetime and used by every reset. The constructor first passes it,
     * with its name, to r_2.f.
     */
    public final FirebaseInstanceId instanceId;

    public InstanceIdResetter(FirebaseInstanceId firebaseInstanceId) {
        r_2.f(firebaseInstanceId, "firebaseInstanceId");
        instanceId = firebaseInstanceId;
    }

    @Override
    public void reset() {
        instanceId.g();
        l_2.a(instanceId.m());
    }
}

/*
 * Obtains a c_2 instance once, from c_2.c() in the constructor, and returns that same instance
 * from every getPresenter call.
 */
package performance;

import app.presenters.PresenterProvider;

import ja.c_2;

public final class FirebasePerformanceProvider implements PresenterProvider {
    public final c_2 firebasePerformance;

    public FirebasePerformanceProvider() {
        firebasePerformance = c_2.c();
    }

    @Override
    public c_2 getPresenter() {
        return firebasePerformance;
    }
}

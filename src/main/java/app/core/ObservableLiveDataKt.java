/*
 * Wraps an Observable in a new ObservableLiveData on each call.
 */
package app.core;

import androidx.lifecycle.LiveData;

public final class ObservableLiveDataKt {

    public static final <T> LiveData<T> asLiveData(Observable<T> observable) {
        return new ObservableLiveData<>(observable);
    }

}

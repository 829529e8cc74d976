/*
 * Bridges an Observable into LiveData. While the LiveData has active observers it subscribes to
 * the source and posts each value, and when it goes inactive it unsubscribes. The disposable field
 * holds the subscription between onActive and onInactive.
 */
package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public final class ObservableLiveData<T> extends LiveData<T> {

    public final Observable<T> source;
    public Disposable disposable;

    public ObservableLiveData(Observable<T> target) {
        this.source = target;
    }

    public static final void setLiveValue(ObservableLiveData liveData, Object value) {
        // postValue hands the value to the main thread, so this works from any thread; several
        // posts before delivery keep only the last value.
        liveData.postValue(value);
    }

    @Override
    public void onActive() {
        // Forwards every value of the source to this LiveData while it has active observers.
        final class ValueForwarder extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<T, Unit> {

            public ValueForwarder() {
                super(1);
            }

            @Override
            public Unit invoke(T t) {
                ObservableLiveData.setLiveValue(ObservableLiveData.this, t);
                return Unit.INSTANCE;
            }

        }
        // observe calls the forwarder at once with the source's current value, so newly active
        // observers receive it without waiting for a change.
        this.disposable = this.source.observe(new ValueForwarder());
    }

    @Override
    public void onInactive() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Cleared so that a second onInactive does not dispose the same subscription twice.
        this.disposable = null;
    }

}

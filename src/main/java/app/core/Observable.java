package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import lo.d0_2;

import mo.x_2;

public class Observable<T> {

    private final Set<xo.l_2<? super T, d0_2>> observers;
    private T _value;

    public Observable(T t) {
        this._value = t;
        this.observers = new LinkedHashSet<>();
    }

    private final void notifyObservers(T t) {
        for (xo.l_2 observer : x_2.G0(this.observers)) {
            notifyObserver(observer, t);
        }
    }

    public T getValue() {
        return this._value;
    }

    public final void removeObserver(xo.l_2<? super T, d0_2> observer) {
        this.observers.remove(observer);
    }

    private final void notifyObserver(xo.l_2<? super T, d0_2> observer, T t) {
        observer.invoke(t);
    }

    public final Disposable observe(final xo.l_2<? super T, d0_2> observer) {
        // The observer receives the current value at once, on the caller's thread. Adding the same
        // observer again keeps one entry but delivers again.
        this.observers.add(observer);
        notifyObserver(observer, getValue());
        return new Disposable() {

            @Override
            public void dispose() {
                Observable.this.removeObserver(observer);
            }

        };
    }

    /**
     * Store first so observers reading getValue see the new value; notification runs
     * synchronously.
     */
    public void setValue(T t) {
        this._value = t;
        notifyObservers(t);
    }

}

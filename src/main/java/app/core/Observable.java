/*
 * Holds one value and calls registered functions with it, once at registration and again on every
 * setValue. Observers live in an insertion-ordered set, and observe returns a Disposable that
 * removes that observer again.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public class Observable<T> {

    private final Set<kotlin.jvm.functions.Function1<? super T, Unit>> observers;
    private T _value;

    public Observable(T t) {
        this._value = t;
        this.observers = new LinkedHashSet<>();
    }

    private final void notifyObservers(T t) {
        // Iterates over a copy, so an observer may add or remove observers, itself included, while
        // being notified without a ConcurrentModificationException; such changes take effect from
        // the next notification.
        for (kotlin.jvm.functions.Function1 observer : CollectionsKt.toList(this.observers)) {
            notifyObserver(observer, t);
        }
    }

    public T getValue() {
        return this._value;
    }

    public final void removeObserver(kotlin.jvm.functions.Function1<? super T, Unit> observer) {
        this.observers.remove(observer);
    }

    private final void notifyObserver(kotlin.jvm.functions.Function1<? super T, Unit> observer, T t) {
        observer.invoke(t);
    }

    public final Disposable observe(final kotlin.jvm.functions.Function1<? super T, Unit> observer) {
        // Adding a function that is already present leaves the set unchanged, yet that function is
        // still called again with the current value below.
        this.observers.add(observer);
        notifyObserver(observer, getValue());
        return new Disposable() {

            @Override
            public void dispose() {
                Observable.this.removeObserver(observer);
            }

        };
    }

    public void setValue(T t) {
        // The value is stored before notifying, so an observer that reads getValue during its call
        // sees the new value.
        this._value = t;
        notifyObservers(t);
    }

}

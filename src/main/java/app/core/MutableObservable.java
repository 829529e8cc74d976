/*
 * Observable whose getValue and setValue only call through to the parent, so setting still stores
 * the value and notifies every observer.
 */
package app.core;

public class MutableObservable<T> extends Observable<T> {

    public MutableObservable(T t) {
        super(t);
    }

    @Override
    public T getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }

}

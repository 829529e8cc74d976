/*
 * Turns LiveData into a one-shot event stream. Each observer is wrapped; setValue marks every
 * wrapper pending, and a wrapper forwards a change only while pending, clearing the flag as it
 * does. The observers set mirrors the wrappers registered with the parent LiveData, and observe,
 * observeForever and removeObserver keep the two in step. An observer added after a value was set
 * gets a fresh wrapper that is not pending, so it does not receive that earlier value.
 */
package app.core;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;

// Each value passed to setValue reaches every registered observer at most once.
public class SingleEventLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    public final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>();

    public static final class ObserverWrapper<T> implements Observer<T> {

        public final Observer<T> observer;
        /**
         * Starts false, so the value LiveData replays when an observer attaches is dropped until
         * the next setValue.
         */
        public boolean pending;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        public final Observer<T> getObserver() {
            return this.observer;
        }

        public final void markPending() {
            this.pending = true;
        }

        @Override
        public void onChanged(T value) {
            // A value set while the owner was inactive stays pending until LiveData delivers it on
            // reactivation, and is then forwarded once.
            if (this.pending) {
                this.pending = false;
                this.observer.onChanged(value);
            }
        }

    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Searches linearly, by identity, for a wrapper that already holds this observer.
        Iterator it = this.observers.iterator();
        Object existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            existing = it.next();
            if (((ObserverWrapper) existing).getObserver() == observer) {
                break;
            }
        }
        if (((ObserverWrapper) existing) != null) {
            // An observer that is already registered, under any owner or forever, is ignored
            // rather than wrapped twice.
            return;
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        this.observers.add(observerWrapper);
        super.observe(owner, observerWrapper);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        Iterator it = this.observers.iterator();
        Object existing;
        while (true) {
            if (!it.hasNext()) {
                existing = null;
                break;
            }
            existing = it.next();
            if (((ObserverWrapper) existing).getObserver() == observer) {
                break;
            }
        }
        if (((ObserverWrapper) existing) != null) {
            return;
        }
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        this.observers.add(observerWrapper);
        super.observeForever(observerWrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        // LiveData passes its own wrapper here when it removes an observer itself, such as when
        // the owner is destroyed; callers pass the raw observer, which is matched below by equals.
        if (observer instanceof ObserverWrapper) {
            if (this.observers.remove(observer)) {
                super.removeObserver(observer);
                return;
            }
        }
        Iterator<ObserverWrapper<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            ObserverWrapper<? super T> next = it.next();
            if (next.getObserver().equals(observer)) {
                // Dropped from the set before the parent unregisters the wrapper, which keeps the
                // set and the parent in step.
                it.remove();
                super.removeObserver(next);
                return;
            }
        }
    }

    @Override
    public void setValue(T value) {
        Iterator<ObserverWrapper<? super T>> it = this.observers.iterator();
        while (it.hasNext()) {
            // Marking happens before the parent dispatches, so each wrapper delivers this value
            // once; a value set while there are no observers is marked on nobody and never reaches
            // later observers.
            it.next().markPending();
        }
        super.setValue(value);
    }

}

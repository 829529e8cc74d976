/*
 * Builds dispatchers from the dispatch package in three forms: one with a name and a priority, one
 * with only a name, and one tied to the main thread's Looper under the name "main".
 */
package app.core;

import android.os.Looper;

public final class DefaultDispatcherFactory implements DispatcherFactory {

    @Override
    public dispatch.Dispatcher createWithPriority(String name, Integer priority) {
        return new dispatch.PriorityDispatcher(name, priority);
    }

    @Override
    public dispatch.Dispatcher createNamed(String name) {
        return new dispatch.NamedDispatcher(name);
    }

    @Override
    public dispatch.Dispatcher createMain() {
        Looper mainLooper = Looper.getMainLooper();
        return new dispatch.NamedDispatcher(mainLooper, "main");
    }

}

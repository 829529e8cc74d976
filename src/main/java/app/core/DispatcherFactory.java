/*
 * Creates named, prioritized or main-thread dispatchers behind one interface.
 */
package app.core;

public interface DispatcherFactory {

    dispatch.Dispatcher createWithPriority(String name, Integer priority);

    dispatch.Dispatcher createNamed(String name);

    dispatch.Dispatcher createMain();

}

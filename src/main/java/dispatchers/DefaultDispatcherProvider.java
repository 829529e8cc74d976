/*
 * Supplies coroutine dispatchers by forwarding both getters to DispatcherProvider.Delegates, which
 * return the library's standard default and IO dispatchers.
 */
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
  @Override
  public CoroutineDispatcher getDefaultDispatcher() {
    return DispatcherProvider.Delegates.defaultDispatcher(this);
  }

  @Override
  public CoroutineDispatcher getIoDispatcher() {
    return DispatcherProvider.Delegates.ioDispatcher(this);
  }
}

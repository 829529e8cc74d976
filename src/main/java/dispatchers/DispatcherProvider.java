package dispatchers;

import pr.CoroutineDispatcher;
import pr.Dispatchers;

public interface DispatcherProvider {
  CoroutineDispatcher getDefaultDispatcher();

  CoroutineDispatcher getIoDispatcher();

  /**
   * Shared implementations for providers to delegate to; neither method uses its instance
   * argument.
   */
  final class Delegates {
    public static CoroutineDispatcher defaultDispatcher(DispatcherProvider instance) {
      return Dispatchers.b();
    }

    public static CoroutineDispatcher ioDispatcher(DispatcherProvider instance) {
      return Dispatchers.c();
    }
  }
}

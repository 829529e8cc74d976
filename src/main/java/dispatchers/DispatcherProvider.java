/*
 * Declares where coroutine work runs: implementers return a default and an IO dispatcher, getIo
 * aliases the IO getter, and Delegates holds static implementations.
 */
package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public interface DispatcherProvider {
  CoroutineDispatcher getDefaultDispatcher();

  CoroutineDispatcher getIoDispatcher();

  /** The name Kotlin callers read it by. */
  default CoroutineDispatcher getIo() {
    return getIoDispatcher();
  }

  final class Delegates {
    /**
     * The instance argument is not read; every call returns the same global Dispatchers.Default,
     * and ioDispatcher likewise returns Dispatchers.IO.
     */
    public static CoroutineDispatcher defaultDispatcher(DispatcherProvider instance) {
      return Dispatchers.getDefault();
    }

    public static CoroutineDispatcher ioDispatcher(DispatcherProvider instance) {
      return Dispatchers.getIO();
    }
  }
}

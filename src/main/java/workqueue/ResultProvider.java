/*
 * Lets a value convert itself into a WorkManager worker result.
 */
package workqueue;

import androidx.work.ListenableWorker;

public interface ResultProvider {
  ListenableWorker.Result toResult();
}

/*
 * Two outcomes a worker can report, each mapped to a WorkManager result.
 */
package workqueue;

import androidx.work.ListenableWorker;

import kotlin.jvm.internal.Intrinsics;

public enum WorkOutcome implements ResultProvider {
  Retry {
    @Override
    public ListenableWorker.Result toResult() {
      ListenableWorker.Result result = ListenableWorker.Result.retry();
      Intrinsics.checkNotNullExpressionValue(result, "retry()");
      return result;
    }
  },
  /**
   * Cancel maps to success, so WorkManager marks the work finished and schedules no further
   * attempt.
   */
  Cancel {
    @Override
    public ListenableWorker.Result toResult() {
      ListenableWorker.Result result = ListenableWorker.Result.success();
      Intrinsics.checkNotNullExpressionValue(result, "success()");
      return result;
    }
  };

}

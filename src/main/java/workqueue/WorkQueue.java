/*
 * Abstraction over background scheduling: enqueue single or chained work specs, query unfinished
 * or upload work, cancel uploads, and read the session key.
 */
package workqueue;

import androidx.work.ListenableWorker;

import java.util.List;

import backgroundjobs.WorkRequestSpec;

public interface WorkQueue {
  boolean hasUnfinishedWork(String name);

  <T extends ListenableWorker> void enqueueChain(List<? extends WorkRequestSpec<? extends T>> workInfoChain);

  boolean hasPendingUploads();

  <T extends ListenableWorker> void enqueue(WorkRequestSpec<T> workInfo);

  void cancelUploadWork();

  String getSessionKey();
}

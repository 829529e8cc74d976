/*
 * Schedules background jobs with WorkManager from WorkRequestSpec descriptions and answers status
 * queries about them. enqueue and enqueueChain pass each spec through buildRequest, which turns
 * its backoff, network type and input data into a OneTimeWorkRequest. They also use
 * toExistingPolicy, which decides what happens when work with the same group name already exists.
 * Upload requests carry a shared tag that cancelUploadWork and hasPendingUploads use to find them,
 * and both status queries block until WorkManager answers.
 */
package workqueue;

import android.util.Log;

import androidx.work.ListenableWorker;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import session.SessionKeyDao;

import backgroundjobs.WorkRequestSpec;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.Data;

public final class WorkQueueImpl implements WorkQueue {
  public static final Companion companion = new Companion();
  public final WorkManager workManager;
  public final SessionKeyDao sessionKeyDao;
  /**
   * Created lazily by getNetworkConstraints and then reused for every later non-local request.
   */
  public Constraints networkConstraints;

  public WorkQueueImpl(
    WorkManager workManager,
    SessionKeyDao sessionKeyDao
  ) {
    Intrinsics.checkNotNullParameter(workManager, "workManager");
    Intrinsics.checkNotNullParameter(sessionKeyDao, "sessionKeyDao");
    this.workManager = workManager;
    this.sessionKeyDao = sessionKeyDao;
  }

  /**
   * Translates the policy one to one: APPEND queues after existing work in the group, KEEP leaves
   * unfinished existing work and drops the new request, and REPLACE cancels the existing work
   * first.
   */
  public final <T extends ListenableWorker> ExistingWorkPolicy toExistingPolicy(WorkRequestSpec<T> workInfo) {
    WorkRequestSpec.ExistingPolicy policy = workInfo.getExistingPolicy();
    ExistingWorkPolicy result;
    switch (policy) {
      case APPEND:
        result = ExistingWorkPolicy.APPEND;
        break;
      case KEEP:
        result = ExistingWorkPolicy.KEEP;
        break;
      case REPLACE:
        result = ExistingWorkPolicy.REPLACE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return result;
  }

  @Override
  public <T extends ListenableWorker> void enqueue(WorkRequestSpec<T> workInfo) {
    Intrinsics.checkNotNullParameter(workInfo, "workInfo");
    Log.d("BackgroundWorkQueue", "Work added to the queue: " + workInfo.getWorkerClass());
    // The spec's group is the unique work name, so a second enqueue with the same group is
    // governed by the policy from toExistingPolicy.
    workManager.beginUniqueWork(workInfo.getGroup(), toExistingPolicy(workInfo), buildRequest(workInfo)).enqueue();
  }

  public final <T extends ListenableWorker> BackoffPolicy toBackoffPolicy(WorkRequestSpec<T> workInfo) {
    WorkRequestSpec.BackoffPolicy policy = workInfo.getBackoffPolicy();
    BackoffPolicy result;
    switch (policy) {
      case LINEAR:
        result = BackoffPolicy.LINEAR;
        break;
      case EXPONENTIAL:
        result = BackoffPolicy.EXPONENTIAL;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return result;
  }

  public final Constraints getNetworkConstraints() {
    if (networkConstraints == null)
      networkConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

    Constraints constraints = networkConstraints;
    if (constraints == null) {
      Intrinsics.throwUninitializedPropertyAccessException("networkConstraints");
    }

    return constraints;
  }

  public final <T extends ListenableWorker> OneTimeWorkRequest buildRequest(WorkRequestSpec<T> workInfo) {
    // Retries wait from a 10 second base, growing linearly or exponentially according to the spec.
    WorkRequest.Builder request = (new OneTimeWorkRequest.Builder(workInfo.getWorkerClass())).setBackoffCriteria(toBackoffPolicy(workInfo), 10L, TimeUnit.SECONDS);
    Intrinsics.checkNotNullExpressionValue(request, "Builder(workInfo.baseWor\u2026o), 10, TimeUnit.SECONDS)");
    OneTimeWorkRequest.Builder builder = (OneTimeWorkRequest.Builder) request;
    // UPLOAD and every other non-local type require a connected network; only LOCAL runs without
    // one.
    if (workInfo.getNetworkType() != WorkRequestSpec.NetworkType.LOCAL) {
      builder.setConstraints(getNetworkConstraints());
    }

    // cancelUploadWork and hasPendingUploads look these requests up by this tag.
    if (workInfo.getNetworkType() == WorkRequestSpec.NetworkType.UPLOAD) {
      builder.addTag("FSDUploadWorkRequest");
    }

    if (workInfo.getNetworkType() == WorkRequestSpec.NetworkType.LOCAL) {
      builder.addTag("FSDLocalWorkRequest");
    }

    Data inputData = workInfo.getInputData();
    if (inputData != null) {
      builder.setInputData(inputData);
    }

    WorkRequest built = builder.build();
    Intrinsics.checkNotNullExpressionValue(built, "builder.build()");
    return (OneTimeWorkRequest) built;
  }

  @Override
  public <T extends ListenableWorker> void enqueueChain(List<? extends WorkRequestSpec<? extends T>> workInfoChain) {
    Intrinsics.checkNotNullParameter(workInfoChain, "workInfoChain");
    // An empty list enqueues nothing and returns quietly.
    if (!workInfoChain.isEmpty()) {
      WorkContinuation work = null;
      int index = 0;
      for (WorkRequestSpec<? extends T> workInfo : workInfoChain) {
        if (index == 0) {
          // Only the first spec's group and policy are used. Later specs are attached with then,
          // so each runs after the previous one succeeds, and their own groups and policies are
          // ignored.
          work = workManager.beginUniqueWork(workInfo.getGroup(), toExistingPolicy(workInfo), buildRequest(workInfo));
          Intrinsics.checkNotNullExpressionValue(work, "workManager.beginUniqueW\u2026    getRequest(workInfo))");
        } else {
          if (work == null) {
            Intrinsics.throwUninitializedPropertyAccessException("work");
          }

          work = work.then(buildRequest(workInfo));
          Intrinsics.checkNotNullExpressionValue(work, "work.then(getRequest(workInfo))");
        }
        index++;
      }

      if (work == null) {
        Intrinsics.throwUninitializedPropertyAccessException("work");
      }

      // Nothing is scheduled until this single enqueue of the whole continuation.
      work.enqueue();
    }
  }

  @Override
  public void cancelUploadWork() {
    // Cancels every request tagged as upload, whatever group it was enqueued under.
    workManager.cancelAllWorkByTag("FSDUploadWorkRequest");
  }

  @Override
  public String getSessionKey() {
    return sessionKeyDao.getSessionKey();
  }

  // True when every upload work item has finished, or there is none.
  @Override
  public boolean hasPendingUploads() {
    try {
      // Future.get waits on the calling thread for WorkManager's answer; its InterruptedException
      // or ExecutionException is rethrown unwrapped through sneakyThrow.
      Object workInfos = workManager.getWorkInfosByTag("FSDUploadWorkRequest").get();
      Intrinsics.checkNotNullExpressionValue(workInfos, "workManager.getWorkInfos\u2026S_TAG)\n            .get()");
      for (Object workInfo : (Iterable) workInfos) {
        if (!((WorkInfo) workInfo).getState().isFinished()) {
          return false;
        }
      }
      return true;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean hasUnfinishedWork(String workName) {
    try {
      Intrinsics.checkNotNullParameter(workName, "workName");
      // Looks up by unique work name, that is, the group used by enqueue or by the first spec of
      // enqueueChain. It returns true at the first item not yet succeeded, failed or cancelled,
      // and false for an unknown name.
      Object workInfos = workManager.getWorkInfosForUniqueWork(workName).get();
      Intrinsics.checkNotNullExpressionValue(workInfos, "workManager.getWorkInfos\u2026kName)\n            .get()");
      for (Object workInfo : (Iterable) workInfos) {
        if (!((WorkInfo) workInfo).getState().isFinished()) {
          return true;
        }
      }
      return false;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions from Future.get() without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}

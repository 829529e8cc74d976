package workqueue;

import android.util.Log;

import androidx.work.ListenableWorker;

import e2.a_2;
import e2.b_2;
import e2.d_2;
import e2.l_2;
import e2.m_2;
import e2.s_2;
import e2.t_2;
import e2.u_2;
import e2.v;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lo.NoWhenBranchMatchedException;

import sessiondb.SessionKeyDao;

import backgroundjobs.WorkRequestSpec;

import yo.Intrinsics;

/**
 * Turns each WorkRequestSpec into a work-manager request, and every request gets a fixed 10-second
 * backoff delay.
 */
public final class WorkQueueImpl implements WorkQueue {
  public static final Companion companion = new Companion();
  public final u_2 workManager;
  public final SessionKeyDao sessionKeyDao;
  public b_2 networkConstraints;

  public WorkQueueImpl(
    u_2 workManager,
    SessionKeyDao sessionKeyDao
  ) {
    Intrinsics.f(workManager, "workManager");
    Intrinsics.f(sessionKeyDao, "sessionKeyDao");
    this.workManager = workManager;
    this.sessionKeyDao = sessionKeyDao;
  }

  /**
   * Maps the spec's policy one-to-one; any other value throws.
   */
  public final <T extends ListenableWorker> d_2 toExistingPolicy(WorkRequestSpec<T> workInfo) {
    WorkRequestSpec.ExistingPolicy policy = workInfo.getExistingPolicy();
    d_2 result;
    switch (policy) {
      case APPEND:
        result = d_2.APPEND;
        break;
      case KEEP:
        result = d_2.KEEP;
        break;
      case REPLACE:
        result = d_2.REPLACE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return result;
  }

  @Override
  public <T extends ListenableWorker> void enqueue(WorkRequestSpec<T> workInfo) {
    Intrinsics.f(workInfo, "workInfo");
    Log.d("BackgroundWorkQueue", "Work added to the queue: " + workInfo.getWorkerClass());
    // enqueue and enqueueChain build requests the same way, so a spec behaves alike in either
    // path.
    workManager.a(workInfo.getGroup(), toExistingPolicy(workInfo), buildRequest(workInfo)).a();
  }

  public final <T extends ListenableWorker> a_2 toBackoffPolicy(WorkRequestSpec<T> workInfo) {
    WorkRequestSpec.BackoffPolicy policy = workInfo.getBackoffPolicy();
    a_2 result;
    switch (policy) {
      case LINEAR:
        result = a_2.LINEAR;
        break;
      case EXPONENTIAL:
        result = a_2.EXPONENTIAL;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return result;
  }

  public final b_2 getNetworkConstraints() {
    // Built once and cached, so every networked request shares the same constraints instance.
    if (networkConstraints == null)
      networkConstraints = new b_2.a_2().b(l_2.CONNECTED).a();

    b_2 constraints = networkConstraints;
    if (constraints == null) {
      Intrinsics.w("networkConstraints");
    }

    return constraints;
  }

  public final <T extends ListenableWorker> m_2 buildRequest(WorkRequestSpec<T> workInfo) {
    v.a_2 request = (new m_2.a_2(workInfo.getWorkerClass())).e(toBackoffPolicy(workInfo), 10L, TimeUnit.SECONDS);
    Intrinsics.e(request, "Builder(workInfo.baseWor\u2026o), 10, TimeUnit.SECONDS)");
    m_2.a_2 builder = (m_2.a_2) request;
    // LOCAL requests get no network requirement; every other type waits for a connected network.
    if (workInfo.getNetworkType() != WorkRequestSpec.NetworkType.LOCAL) {
      builder.f(getNetworkConstraints());
    }

    // This is the label cancelUploadWork and hasPendingUploads look up, so work of any other type
    // is invisible to both.
    if (workInfo.getNetworkType() == WorkRequestSpec.NetworkType.UPLOAD) {
      builder.a("FSDUploadWorkRequest");
    }

    if (workInfo.getNetworkType() == WorkRequestSpec.NetworkType.LOCAL) {
      builder.a("FSDLocalWorkRequest");
    }

    // Input data is optional; when it is null, the request is built without any.
    androidx.work.b_2 inputData = workInfo.getInputData();
    if (inputData != null) {
      builder.g(inputData);
    }

    v built = builder.b();
    Intrinsics.e(built, "builder.build()");
    return (m_2) built;
  }

  @Override
  public <T extends ListenableWorker> void enqueueChain(List<? extends WorkRequestSpec<? extends T>> workInfoChain) {
    Intrinsics.f(workInfoChain, "workInfoChain");
    // An empty list enqueues nothing.
    if (!workInfoChain.isEmpty()) {
      s_2 work = null;
      int index = 0;
      for (WorkRequestSpec<? extends T> workInfo : workInfoChain) {
        if (index == 0) {
          // The first spec's group and existing policy govern the whole chain; those of later
          // specs are ignored.
          work = workManager.a(workInfo.getGroup(), toExistingPolicy(workInfo), buildRequest(workInfo));
          Intrinsics.e(work, "workManager.beginUniqueW\u2026    getRequest(workInfo))");
        } else {
          if (work == null) {
            Intrinsics.w("work");
          }

          work = work.b(buildRequest(workInfo));
          Intrinsics.e(work, "work.then(getRequest(workInfo))");
        }
        index++;
      }

      if (work == null) {
        Intrinsics.w("work");
      }

      // The chain is enqueued only once, after every spec has been appended.
      work.a();
    }
  }

  @Override
  public void cancelUploadWork() {
    workManager.c("FSDUploadWorkRequest");
  }

  @Override
  public String getSessionKey() {
    return sessionKeyDao.getSessionKey();
  }

  // True when every upload work item has finished, or there is none.
  @Override
  public boolean hasPendingUploads() {
    try {
      // Blocks the calling thread until the lookup completes.
      Object workInfos = workManager.g("FSDUploadWorkRequest").get();
      Intrinsics.e(workInfos, "workManager.getWorkInfos\u2026S_TAG)\n            .get()");
      for (Object workInfo : (Iterable) workInfos) {
        if (!((t_2) workInfo).a().a()) {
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
      Intrinsics.f(workName, "workName");
      // Blocks until answered. Returns true as soon as one item fails the same check
      // hasPendingUploads uses, and false for an empty list.
      Object workInfos = workManager.h(workName).get();
      Intrinsics.e(workInfos, "workManager.getWorkInfos\u2026kName)\n            .get()");
      for (Object workInfo : (Iterable) workInfos) {
        if (!((t_2) workInfo).a().a()) {
          return true;
        }
      }
      return false;
    } catch (Throwable throwable) {
      // Checked exceptions from get() leave this method unwrapped.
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

/*
 * Runs a subclass's performWork on WorkManager's worker thread and turns how it ends into a
 * WorkManager result. A normal return reports success. Any thrown Exception is logged with its
 * stack trace and mapped to a WorkOutcome of Cancel or Retry, which WorkOutcome.toResult then
 * converts. Subclasses supply only performWork; doWork is final, so every subclass goes through
 * this same mapping.
 */
package com.telmera.fsdapp.framework.backgroundjobs.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.logging.Logger;

import app.network2.ClientErrorException;

import net.quameren.MissingTokenException;

import java.io.IOException;

import workqueue.WorkOutcome;

public abstract class BaseWorker extends Worker implements org.koin.core.component.KoinComponent {
    public static final Companion Companion = new Companion();

    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            performWork();
        } catch (Exception exception) {
            return toFailureResult(exception).toResult();
        }
        return ListenableWorker.Result.success();
    }

    public abstract void performWork() throws IOException;

    public WorkOutcome toFailureResult(Exception exception) {
        Logger.INSTANCE.log(
                "BaseWorker",
                String.valueOf(getClass()) + " failed with " + String.valueOf(exception.getClass())
        );
        exception.printStackTrace();
        // For example, a ClientErrorException gives Cancel, while an IOException from a dropped
        // connection is neither listed type and gives Retry.
        return isPermanentFailure(exception) ? WorkOutcome.Cancel : WorkOutcome.Retry;
    }

    // Failures that will not go away on retry cancel the work
    public final boolean isPermanentFailure(Exception exception) {
        return exception instanceof ClientErrorException || exception instanceof MissingTokenException;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {
        public Companion() {}
    }
}

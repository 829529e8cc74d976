/*
 * Runs a subclass's performWork as a WorkManager coroutine job, returning success when it
 * completes and failure when it throws any Exception.
 */
package com.telmera.fsdapp.framework.backgroundjobs.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent

abstract class BaseCoroutineWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        return try {
            performWork()
            Result.success()
        } catch (e: Exception) {
            // Failure rather than retry, so WorkManager does not reschedule.
            Result.failure()
        }
    }

    abstract suspend fun performWork()
}

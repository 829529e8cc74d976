/*
 * Captures a screen snapshot. A coroutine starts on the main dispatcher, then moves to the IO
 * dispatcher to serialize the given root views into a JSON array and ask BitmapCapture for a
 * bitmap. When the bitmap arrives through the BitmapCallback method, it is written together with
 * the stored view data, and the listener is told the capture finished. The view data field is the
 * state shared between the background step and that callback.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.h9.BitmapCallback
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.f9.ScreenCaptureTracker
import sdk.pendo.io.g9.ViewHierarchySerializer
import sdk.pendo.io.g9.BitmapCapture
import sdk.pendo.io.v8.ScreenshotWriter

internal class ScreenCaptureJob(private val listener: CaptureListener) : CoroutineScope, BitmapCallback {

    private var job = Job()
    private val exceptionHandler = CaptureExceptionHandler()
    /**
     * Set on the IO dispatcher before capture begins and read by the bitmap callback; stays null
     * until a build completes.
     */
    private var viewData: JSONArray? = null

    interface CaptureListener {
        fun onCaptureFinished()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    /**
     * Returns the launched Job so the caller can join or cancel this capture.
     */
    fun executeTask(activity: Activity, rootViews: HashSet<View>): Job {
        return launch {
            runInBackground(activity, rootViews)
        }
    }

    private suspend fun runInBackground(activity: Activity, rootViews: HashSet<View>) {

        withContext(Dispatchers.IO) {
            try {
                ScreenCaptureTracker.screenshotStart()

                viewData = ViewHierarchySerializer.build(rootViews, true)
                    ?: JSONArray()

                BitmapCapture.capture(activity, this@ScreenCaptureJob)
            } catch (e: Exception) {
                // Errors are logged and swallowed here, so the listener hears nothing unless the
                // bitmap callback still runs.
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    override fun onBitmapCaptured(bitmap: Bitmap) {
        saveScreenshot(bitmap)
        notifyListener()
    }

    private fun saveScreenshot(bitmap: Bitmap) {
        ScreenshotWriter.write(viewData, bitmap)
    }

    private fun notifyListener() {
        listener.onCaptureFinished()
    }

    // Logs uncaught coroutine failures on the main dispatcher of this scope.
    private inner class CaptureExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }
}

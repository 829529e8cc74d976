/*
 * Keeps only the latest action: each call cancels any pending job and runs the new action on the
 * main thread after delayMillis.
 */
package app.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer {
    private var job: Job? = null
    fun debounce(delayMillis: Long, action: () -> Unit) {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            action()
        }
    }
}

package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DelayRunner {

    /** Runs block in scope after delayMillis; nothing runs if the scope ends first. */
    fun postDelayed(scope: CoroutineScope, delayMillis: Long, block: () -> Unit): Job =
        scope.launch {
            // delay is cancellable, so cancelling the returned Job before the delay elapses skips
            // block.
            delay(delayMillis)
            block()
        }
}

// Stand-in for kotlinx-coroutines' JobSupport (internal API) as the awaiting helpers see a job:
// its state (B), starting it (P: 1 started now, 0 already started), completion handlers (F) and
// the cancellation cause (v), all through the public Job API of the job it is.
package V3

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

@OptIn(InternalCoroutinesApi::class)
interface m0_2 {
    private val job: Job
        get() = this as Job

    fun B(): Any? = if (job.isCompleted) this else Z_2.Incomplete

    fun P(state: Any?): Int = if (job.start()) 1 else 0

    fun F(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    fun v(): CancellationException = job.getCancellationException()
}

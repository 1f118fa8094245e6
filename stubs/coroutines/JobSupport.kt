// Stand-in for kotlinx-coroutines' JobSupport (internal API) as the awaiting helpers see a job:
// its state, starting it (startInternal: 1 started now, 0 already started), completion handlers
// and the cancellation cause, all through the public Job API of the job it is.
package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

@OptIn(InternalCoroutinesApi::class)
interface JobSupport {
    private val job: Job
        get() = this as Job

    /**
     * A completed job gives itself here, not its final state (its result or a
     * CompletedExceptionally) as in kotlinx-coroutines.
     */
    fun state(): Any? = if (job.isCompleted) this else Incomplete.State

    fun startInternal(state: Any?): Int = if (job.start()) 1 else 0

    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    fun getCancellationException(): CancellationException = job.getCancellationException()
}

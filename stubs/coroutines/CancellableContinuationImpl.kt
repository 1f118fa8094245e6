// Stand-in for kotlinx-coroutines' CancellableContinuationImpl (internal): resumed at most once;
// after initCancellability() the job of its context cancels it; invokeOnCancellation() sets the
// handler run on cancellation; getResult() gives the result, or COROUTINE_SUSPENDED while there is
// none yet.
package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** resumeMode is the dispatch mode the caller gives; resuming here always hands on to delegate. */
class CancellableContinuationImpl<T>(resumeMode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    /** NotCompleted while not resumed, then the Result it was resumed with. */
    @Volatile
    @JvmField
    var state: Any? = Active

    private val decision = AtomicInteger(UNDECIDED)

    @Volatile
    private var cancelHandler: ((Throwable?) -> Unit)? = null

    private var parentHandle: DisposableHandle? = null

    override val context: CoroutineContext
        get() = delegate.context

    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = context[Job] ?: return
        parentHandle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (job.isCancelled) {
                cancel(cause ?: CancellationException("Job was cancelled"))
            }
        }
    }

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        // A second handler silently replaces the first; kotlinx-coroutines throws
        // IllegalStateException instead.
        cancelHandler = handler
        val current = state
        // kotlinx-coroutines runs a late handler only if the continuation was cancelled, not on
        // any failure result.
        if (current is Result<*> && current.isFailure) {
            handler(current.exceptionOrNull())
        }
    }

    private fun cancel(cause: Throwable) {
        if (tryResume(Result.failure(cause))) {
            cancelHandler?.invoke(cause)
        }
    }

    override fun resumeWith(result: Result<T>) {
        // Later resumes are dropped silently; kotlinx-coroutines throws IllegalStateException
        // unless the continuation was cancelled.
        tryResume(result)
    }

    /** False when it was already resumed or cancelled. */
    fun tryResume(result: Result<T>): Boolean {
        if (!stateUpdater.compareAndSet(this, Active, result)) {
            return false
        }
        parentHandle?.dispose()
        // Resumed before getResult() was asked: getResult() returns the value itself.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result)
        }
        return true
    }

    fun getResult(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return COROUTINE_SUSPENDED
        }
        @Suppress("UNCHECKED_CAST")
        return (state as Result<T>).getOrThrow()
    }

    private object Active : NotCompleted

    companion object {
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2

        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<CancellableContinuationImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuationImpl::class.java, Any::class.java, "state")
    }
}

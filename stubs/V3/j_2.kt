// Stand-in for kotlinx-coroutines' CancellableContinuationImpl (internal): resumed at most once;
// after t() the job of its context cancels it; v() sets the handler run on cancellation; s() gives
// the result, or COROUTINE_SUSPENDED while there is none yet.
package V3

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
class j_2<T>(resumeMode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    /** q0_2 while not resumed, then the Result it was resumed with. */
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
    fun t() {
        val job = context[Job] ?: return
        parentHandle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            if (job.isCancelled) {
                cancel(cause ?: CancellationException("Job was cancelled"))
            }
        }
    }

    fun v(handler: (Throwable?) -> Unit) {
        cancelHandler = handler
        val current = state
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
        tryResume(result)
    }

    /** False when it was already resumed or cancelled. */
    fun tryResume(result: Result<T>): Boolean {
        if (!i.compareAndSet(this, Active, result)) {
            return false
        }
        parentHandle?.dispose()
        // Resumed before s() was asked: s() returns the value itself.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result)
        }
        return true
    }

    fun s(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return COROUTINE_SUSPENDED
        }
        @Suppress("UNCHECKED_CAST")
        return (state as Result<T>).getOrThrow()
    }

    private object Active : q0_2

    companion object {
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2

        @JvmField
        val i: AtomicReferenceFieldUpdater<j_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(j_2::class.java, Any::class.java, "state")
    }
}

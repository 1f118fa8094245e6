// Stand-in for kotlinx-coroutines' AwaitAll.AwaitAllNode (private): told when one deferred
// completes; the first failure, or the last success with every result, resumes the waiter.
package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AwaitAllNode(private val awaitAll: AwaitAll, private val continuation: CancellableContinuationImpl<List<Any?>>) : (Throwable?) -> Unit {
    /** The registration of this node on its deferred. */
    @JvmField
    var handle: DisposableHandle? = null

    /** The DisposeHandlersOnCancel that disposes every node's registration. */
    @Volatile
    @JvmField
    var disposer: Any? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (continuation.tryResume(Result.failure(cause))) {
                (disposerUpdater.get(this) as DisposeHandlersOnCancel?)?.disposeAll()
            }
        } else if (awaitAll.notCompletedCount.decrementAndGet() == 0) {
            continuation.tryResume(Result.success(awaitAll.deferreds.map { it.getCompleted() }))
        }
    }

    companion object {
        @JvmField
        val disposerUpdater: AtomicReferenceFieldUpdater<AwaitAllNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(AwaitAllNode::class.java, Any::class.java, "disposer")
    }
}

// Stand-in for kotlinx-coroutines' AwaitAll.AwaitAllNode (private): told when one deferred
// completes; the first failure, or the last success with every result, resumes the waiter.
package V3

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class c_2(private val awaitAll: e_2, private val continuation: j_2<List<Any?>>) : (Throwable?) -> Unit {
    /** The registration of this node on its deferred. */
    @JvmField
    var h: DisposableHandle? = null

    /** The d_2 that disposes every node's registration. */
    @Volatile
    @JvmField
    var disposer: Any? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        if (cause != null) {
            if (continuation.tryResume(Result.failure(cause))) {
                (j.get(this) as d_2?)?.b()
            }
        } else if (awaitAll.notCompletedCount.decrementAndGet() == 0) {
            continuation.tryResume(Result.success(awaitAll.deferreds.map { it.getCompleted() }))
        }
    }

    companion object {
        @JvmField
        val j: AtomicReferenceFieldUpdater<c_2, Any> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "disposer")
    }
}

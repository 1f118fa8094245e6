// Stand-in for kotlinx-coroutines' AwaitAll (private): the deferreds awaited together and how many
// have not completed.
package coroutines

import kotlinx.coroutines.Deferred
import java.util.concurrent.atomic.AtomicInteger

class AwaitAll(@JvmField val deferreds: Array<out Deferred<Any?>>) {
    @JvmField
    val notCompletedCount = AtomicInteger(deferreds.size)
}

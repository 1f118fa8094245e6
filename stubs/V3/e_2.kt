// Stand-in for kotlinx-coroutines' AwaitAll (private): the deferreds awaited together and how many
// have not completed.
package V3

import kotlinx.coroutines.Deferred
import java.util.concurrent.atomic.AtomicInteger

class e_2(@JvmField val deferreds: Array<out Deferred<Any?>>) {
    @JvmField
    val notCompletedCount = AtomicInteger(deferreds.size)
}

// Stand-in for kotlinx-coroutines' AwaitAll.DisposeHandlersOnCancel (private): disposes the
// registration of every node, also when the waiter is cancelled.
package V3

class d_2(private val nodes: Array<c_2?>) : (Throwable?) -> Unit {
    fun b() {
        for (node in nodes) {
            node?.h?.dispose()
        }
    }

    override fun invoke(cause: Throwable?) = b()
}

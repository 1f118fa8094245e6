// Stand-in for kotlinx-coroutines' AwaitAll.DisposeHandlersOnCancel (private): disposes the
// registration of every node, also when the waiter is cancelled.
package coroutines

class DisposeHandlersOnCancel(private val nodes: Array<AwaitAllNode?>) : (Throwable?) -> Unit {
    fun disposeAll() {
        for (node in nodes) {
            // A null node or handle is skipped; kotlinx-coroutines has none.
            node?.handle?.dispose()
        }
    }

    override fun invoke(cause: Throwable?) = disposeAll()
}

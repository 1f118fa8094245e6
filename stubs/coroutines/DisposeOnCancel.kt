// Stand-in for kotlinx-coroutines' DisposeOnCancel (internal): disposes the handle when the
// waiter is cancelled.
package coroutines

import kotlinx.coroutines.DisposableHandle

/** kind is the number R8 gave this handler class; only this kind exists here. */
class DisposeOnCancel(private val handle: DisposableHandle, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

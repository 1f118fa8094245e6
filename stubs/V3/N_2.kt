// Stand-in for kotlinx-coroutines' DisposeOnCancel (internal): disposes the handle when the
// waiter is cancelled.
package V3

import kotlinx.coroutines.DisposableHandle

class N_2(val handle: DisposableHandle, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

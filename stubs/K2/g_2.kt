// Stand-in for kotlin-stdlib's coroutine intrinsics as R8 left them: g() is intercepted().
package K2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object g_2 {
    @JvmStatic
    fun <T> g(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

// Stand-in for kotlinx-coroutines' ResumeOnCompletion (internal): resumes the waiter once the job
// completes.
package V3

/** kind is the number R8 gave this handler class; only this kind exists here. */
class O_2(private val continuation: j_2<Unit>, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.tryResume(Result.success(Unit))
    }
}

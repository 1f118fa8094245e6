// Stand-in for kotlinx-coroutines' ResumeOnCompletion (internal): resumes the waiter once the job
// completes.
package coroutines

/** kind is the number R8 gave this handler class; only this kind exists here. */
class ResumeOnCompletion(private val continuation: CancellableContinuationImpl<Unit>, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.tryResume(Result.success(Unit))
    }
}

// Stand-in for kotlinx-coroutines' ResumeOnCompletion (internal): resumes the waiter once the job
// completes.
package V3

class O_2(val continuation: j_2<Unit>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        continuation.tryResume(Result.success(Unit))
    }
}

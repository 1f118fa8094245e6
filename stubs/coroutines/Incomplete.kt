// Stand-in for kotlinx-coroutines' Incomplete (internal): the state of a job that has not
// completed yet.
package coroutines

/**
 * Lacks kotlinx-coroutines' isActive and list.
 */
interface Incomplete {
    /** The state of every job not completed yet, as JobSupport.state() gives it. */
    object State : Incomplete
}

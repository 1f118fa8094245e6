// Stand-in for kotlinx-coroutines' Incomplete (internal): the state of a job that has not
// completed yet.
package V3

interface Z_2 {
    /** The state of every job not completed yet, as m0_2.B() gives it. */
    object Incomplete : Z_2
}

// Stand-in for kotlinx-coroutines' NotCompleted (internal): the state of a continuation that has
// not been resumed yet.
package V3

interface q0_2

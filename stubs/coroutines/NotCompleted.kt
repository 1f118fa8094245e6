// Stand-in for kotlinx-coroutines' NotCompleted (internal): the state of a continuation that has
// not been resumed yet.
package coroutines

interface NotCompleted

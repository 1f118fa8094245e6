package engine.support

import gdx.UtilsInterface
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Deferred
import coroutines.DisposeOnCancel
import coroutines.ResumeOnCompletion
import coroutines.Incomplete
import kotlinx.coroutines.Job
import coroutines.AwaitAll
import coroutines.AwaitAllNode
import coroutines.DisposeHandlersOnCancel
import coroutines.CancellableContinuationImpl
import coroutines.JobSupport
import coroutines.NotCompleted
import app.util.UtilityBase
import kotlinx.coroutines.CoroutineScope
import merged.MergedStatics
import com.badlogic.gdx.Gdx
import java.io.Closeable
import java.io.IOException
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Any key of a coroutine context element. */
private typealias ContextKey = CoroutineContext.Key<*>

abstract class EngineUtils : UtilsInterface {
    companion object {
        /**
         * Wraps [context] in a scope, adding a new job when the context has none.
         */
        @JvmStatic
        fun wrapContext(context: CoroutineContext): CoroutineScope {
            return CoroutineScope(
                if (context.get(Job.Key) == null) {
                    context.plus(Job(null))
                } else {
                    context
                }
            )
        }

        /** Awaits all [deferreds] and returns their results; returns an empty list when there are none. */
        @JvmStatic
        suspend fun awaitAll(deferreds: Array<Deferred<Any?>>): List<Any?> {
            // Returning early avoids suspending at all when there is nothing to await.
            if (deferreds.isEmpty()) {
                return emptyList<Any?>()
            }
            val awaitAll = AwaitAll(deferreds)
            // Suspends until every deferred finishes; each one gets a completion node tied to the
            // same cancellable continuation.
            return suspendCoroutineUninterceptedOrReturn<List<Any?>> { continuation ->
                val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
                cancellable.initCancellability()
                val size = deferreds.size
                val nodes = arrayOfNulls<AwaitAllNode>(size)
                for (index in 0 until size) {
                    val deferred = deferreds[index] as JobSupport
                    // Start the job, retrying while its state changes concurrently
                    var started: Int
                    do {
                        started = deferred.startInternal(deferred.state())
                    } while (started != 0 && started != 1)
                    val node = AwaitAllNode(awaitAll, cancellable)
                    // Keeps each registration handle on its own node.
                    node.handle = deferred.invokeOnCompletion(false, true, node)
                    nodes[index] = node
                }
                // All nodes share one disposer built from the full array, so it is created only
                // after every node exists.
                val disposer = DisposeHandlersOnCancel(nodes)
                for (node in nodes) {
                    // The same disposer is set on every node, so any node can reach all
                    // registrations.
                    AwaitAllNode.disposerUpdater.set(node, disposer)
                }
                // When the continuation state is not a NotCompleted the disposer runs at once; otherwise
                // the continuation holds it.
                if (CancellableContinuationImpl.stateUpdater.get(cancellable) !is NotCompleted) {
                    disposer.disposeAll()
                } else {
                    cancellable.invokeOnCancellation(disposer)
                }
                cancellable.getResult()
            }
        }

        /** Closes [closeable], adding a failure while closing to [cause] as suppressed. */
        @JvmStatic
        @Throws(IOException::class)
        fun closeFinally(closeable: Closeable, cause: Throwable?) = when {
            // With no earlier failure, an exception from close reaches the caller unchanged.
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                // The close failure is attached to cause instead of thrown, so it does not replace
                // the original failure.
                MergedStatics.addSuppressed(cause, closeException)
            }
        }

        @JvmStatic
        operator fun Element.get(key: ContextKey): Element? = if (this.key == key) this else null

        /** Return the last valid index for this list. */
        @JvmStatic
        val List<*>.lastIndex: Int
            get() = this.size - 1

        /**
         * Set OpenGL to only draw into a certain sub-area of the current viewport, given in pixels.
         * Calling this method will override the current scissor area.
         * @param x The x coordinate in pixels of the top left corner
         * @param y The y coordinate in pixels of the top left corner
         * @param width The width in pixels
         * @param height The height in pixels
         */
        @JvmStatic
        fun setScissor(x: Int, y: Int, width: Int, height: Int) {
            val movedX = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) x else scaleX(x)
            val movedY = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) y else scaleY(y)

            val movedWidth = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) width else scaleX(width)
            val movedHeight = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) height else scaleY(height)

            Gdx.gl.glScissor(movedX, movedY, movedWidth, movedHeight)
        }

        /**
         * Set OpenGL to draw only into a certain area of the screen, given in pixels.
         * @param x the x coordinate in pixels of the top left corner of the rectangle.
         * @param y the y coordinate in pixels of the top left corner of the rectangle.
         * @param width the width in pixels of the rectangle
         * @param height the height in pixels of the rectangle
         */
        @JvmStatic
        fun setViewport(x: Int, y: Int, width: Int, height: Int) {
            val movedX = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) x else scaleX(x)
            val movedY = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) y else scaleY(y)

            val movedWidth = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) width else scaleX(width)
            val movedHeight = if (Gdx.graphics.width == Gdx.graphics.backBufferWidth && Gdx.graphics.height == Gdx.graphics.backBufferHeight) height else scaleY(height)

            Gdx.gl.glViewport(movedX, movedY, movedWidth, movedHeight)
        }

        @JvmStatic
        fun scaleX(screenX: Int): Int {
            return ((screenX * Gdx.graphics.backBufferWidth).toFloat() / Gdx.graphics.width).toInt()
        }

        @JvmStatic
        fun scaleY(screenY: Int): Int {
            return ((screenY * Gdx.graphics.backBufferHeight).toFloat() / Gdx.graphics.height).toInt()
        }

        /** Waits for each job in this list to complete. */
        @JvmStatic
        suspend fun List<Job>.joinAll() {
            for (job in this) {
                val jobSupport = job as JobSupport
                // Loops because the job state can change between reading it and trying to start
                // the job.
                while (true) {
                    val state = jobSupport.state()
                    if (state !is Incomplete) {
                        // Already complete: only check that the calling coroutine is still active
                        val contextJob = coroutineContext.get(Job.Key) as Job?
                        if (contextJob != null && !contextJob.isActive) {
                            throw (contextJob as JobSupport).getCancellationException()
                        }
                        break
                    }
                    // A negative start result means the state moved on, so it is read again.
                    if (jobSupport.startInternal(state) < 0) {
                        continue
                    }
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val cancellable = CancellableContinuationImpl(1, continuation.intercepted())
                        cancellable.initCancellability()
                        // The handle is handed to the continuation so the registration is tied to
                        // this wait.
                        val handle = jobSupport.invokeOnCompletion(false, true, ResumeOnCompletion(cancellable, 3))
                        cancellable.invokeOnCancellation(DisposeOnCancel(handle, 0))
                        cancellable.getResult()
                    }
                    // One suspension covers this job, so the loop moves on to the next one.
                    break
                }
            }
        }

        /** Returns an immutable list containing only the given element. */
        @JvmStatic
        fun singletonList(data: Any?): List<Any?> = Collections.singletonList(data)

        /** Returns a list view of the given elements, or an empty list if there are none. */
        @JvmStatic
        fun varargsToList(vararg elements: Any?): List<Any?> = if (elements.isNotEmpty()) elements.asList() else emptyList()

        /** Returns the empty context if this element has the given [key], otherwise this element. */
        @JvmStatic
        fun Element.minusKey(key: ContextKey): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this

        /** Returns an empty or singleton list for lists of size 0 or 1, otherwise the list itself. */
        @JvmStatic
        fun compactList(data: List<Any?>): List<Any?> {
            // A size-1 list is rebuilt as a singleton holding its element, so later changes to
            // data are not seen; larger lists are returned as is and stay shared with the caller.
            return when (data.size) {
                1 -> singletonList((data[0]))
                0 -> emptyList()
                else -> data
            }
        }

        /** Returns the context combining this element with [context]. */
        @JvmStatic
        fun Element.plusContext(context: CoroutineContext): CoroutineContext = UtilityBase.plusContext(this, context)
    }
}

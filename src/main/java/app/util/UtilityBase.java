/*
 * Static helpers of unrelated kinds. Null checks throw NullPointerException with this class's
 * frames trimmed from the trace. Other helpers start coroutines and route their exceptions, and
 * draw libGDX shapes and pixmaps. The rest resolve server-value placeholders (timestamp,
 * increment) in database writes: resolveCompoundWrite calls resolveNode for each path, and
 * resolveNode calls resolveServerValue on priorities and leaf values and walks children through a
 * NodeVisitor. The abstract methods are hooks for subclasses, and no state is shared between the
 * static helpers.
 */
package app.util;

import text.Strings;

import context.ContextFolds;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.result.ServiceBindException;
import app.result.Unit;

import database.ChildSource;
import com.google.firebase.database.core.CompoundWrite;
import database.NodeVisitor;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;

import kotlin.jvm.functions.Function2;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture.Waiter;
import androidx.concurrent.futures.AbstractResolvableFuture.Listener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Pixmap;

import kotlinx.coroutines.CoroutineExceptionHandler;

import holders.NodeHolder;

import coroutines.DiagnosticCoroutineContextException;
import coroutines.CoroutineRunner;
import coroutines.ErrorHandlers;

import kotlin.jvm.functions.Function1;
import coroutines.CompletedExceptionally;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import android.view.View;

import merged.MergedStatics;
import kotlin.ExceptionsKt;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nodes.NodeContext;

import results.Results;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.ChildKey;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import support.TimestampSource;

import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import com.badlogic.gdx.math.MathUtils;

/**
 * Subclasses supply the abstract hooks below; every static helper works without an instance.
 */
public abstract class UtilityBase {
   public abstract boolean canMerge(AbstractResolvableFuture context, Listener newAgent, Listener parentAgent);

   public abstract boolean canMergeValues(AbstractResolvableFuture context, Object a, Object b);

   public abstract boolean canReplace(AbstractResolvableFuture context, Waiter overlay, Waiter base);

   public abstract View getChildView(int index);

   public abstract boolean isEnabled();

   public abstract void onChanged(Waiter edge, Waiter next);

   public abstract void reportError(Waiter edge, Thread thread);

   // Drops every frame up to and including the last one belonging to the given class.
   public static void trimStackTrace(String thisClassName, RuntimeException e) {
      StackTraceElement[] stackTrace = e.getStackTrace();
      // Stays -1 when no frame matches, so the copy starts at 0 and keeps the whole trace.
      int lastIntrinsic = -1;

      int elementsSize;
      // elementsSize is assigned in the loop condition so it holds the length afterwards. For
      // example, frames [A, U, U, B] with U as the class give lastIntrinsic 2, and the copy keeps
      // only [B].
      for(int i = 0; i < (elementsSize = stackTrace.length); ++i) {
         if (thisClassName.equals(stackTrace[i].getClassName())) {
            lastIntrinsic = i;
         }
      }

      e.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, elementsSize));
   }

    /**
     * A failure during start is delivered to completion and then rethrown, so the caller
     * sees it too.
     */
    public static void runSuspendBlock(Function2 suspendBlock, Continuation receiver, Continuation completion) {

       try {
          // Creates the coroutine from suspendBlock with receiver and completion, intercepts it,
          // and resumes it with Unit, which starts it running.
          CoroutineRunner.resumeCancellable(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(suspendBlock, receiver, completion)), Unit.INSTANCE, null);
       } catch (Throwable throwable) {
          completion.resumeWith(Results.createFailure(throwable));
          throw throwable;
       }
    }

   /**
    * Draws a white quarter ring, radius 15 to 16, around (centerX, centerY), beginning at angle start.
    */
   public static void fillArc(ShapeRenderer shapeRenderer, float centerX, float centerY, float start) {
      checkParameterNotNull(shapeRenderer, "<this>");
      // Packed once and reused for all 1080 vertices (180 steps of 6).
      float color = Color.WHITE.toFloatBits();

      // 180 steps of 0.5 degrees cover the 90-degree sweep; with start 0, step 0 spans 0 to 0.5
      // degrees.
      for(int i = 0; i < 180; ++i) {
         float angle1 = start + (float)i * (90.0f / (float)180);
         float angle2 = start + (float)(i + 1) * (90.0f / (float)180);

         // Points 1 and 3 lie on the outer radius 16 and points 2 and 4 on the inner radius 15, at
         // the step's start and end angles.
         float x1 = MathUtils.cosDeg(angle1) * 16.0f;
         float y1 = MathUtils.sinDeg(angle1) * 16.0f;
         float x2 = MathUtils.cosDeg(angle1) * 15.0f;
         float y2 = MathUtils.sinDeg(angle1) * 15.0f;
         float x3 = MathUtils.cosDeg(angle2) * 16.0f;
         float y3 = MathUtils.sinDeg(angle2) * 16.0f;
         float x4 = MathUtils.cosDeg(angle2) * 15.0f;
         float y4 = MathUtils.sinDeg(angle2) * 15.0f;

         // Each step writes the triangles (1,3,2) and (3,2,4), one quad of the ring, straight into
         // the renderer's buffer; this method never calls begin or end.
         ImmediateModeRenderer buffer = shapeRenderer.getRenderer();
         buffer.color(color);
         buffer.vertex(x1 + centerX, y1 + centerY, 0.0f);
         buffer.color(color);
         buffer.vertex(x3 + centerX, y3 + centerY, 0.0f);
         buffer.color(color);
         buffer.vertex(x2 + centerX, y2 + centerY, 0.0f);
         buffer.color(color);
         buffer.vertex(x3 + centerX, y3 + centerY, 0.0f);
         buffer.color(color);
         buffer.vertex(x2 + centerX, y2 + centerY, 0.0f);
         buffer.color(color);
         buffer.vertex(x4 + centerX, y4 + centerY, 0.0f);
      }
   }

    /**
     * Throws ServiceBindException naming the property, trimmed so the trace starts outside this
     * class.
     */
    public static void throwUninitialized(String propertyName) {
        ServiceBindException exception = new ServiceBindException(
                Strings.concat("lateinit property ", propertyName, " has not been initialized")
        );
        trimStackTrace(UtilityBase.class.getName(), exception);
        throw exception;
    }

    /**
     * Null equals only null; otherwise a's own equals decides, so the order of arguments can
     * matter.
     */
    public static boolean equalsNullable(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(UtilityBase.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object obj, String message) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(UtilityBase.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The message is suffix plus " must not be null"; suffix "name" gives "name must not be null".
     */
    public static void checkNotNullWithSuffix(Object obj, String suffix) {
        if (obj == null) {
            NullPointerException exception = new NullPointerException(suffix.concat(" must not be null"));
            trimStackTrace(UtilityBase.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Names the first frame after this class's own frames. When the check is called from one of
     * this class's methods, such as fillArc, that frame is their caller, not the method itself.
     */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            // The trace begins with Thread.getStackTrace's own frame, so the first loop must skip
            // forward to reach this class.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String intrinsicsClass = UtilityBase.class.getName();

            // Skip to the first frame of this class, then past all of its frames to reach the caller.
            int index;
            for (index = 0; !stackTrace[index].getClassName().equals(intrinsicsClass); index++) {
            }
            while (stackTrace[index].getClassName().equals(intrinsicsClass)) {
                index++;
            }

            StackTraceElement caller = stackTrace[index];

            String className = caller.getClassName();
            String methodName = caller.getMethodName();

            // For example, this gives "Parameter specified as non-null is null: method Foo.bar,
            // parameter p".
            String message = Strings.concatToBuilder("Parameter specified as non-null is null: method ",
                    className, ".", methodName, ", parameter ").append(paramName).toString();

            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(UtilityBase.class.getName(), exception);
            throw exception;
        }
    }

   /**
    * Returns a new width by height RGBA8888 pixmap that the caller owns, with color drawn only
    * inside a rounded rectangle whose corners have radius cornerRadius.
    */
   public static final Pixmap createRoundedTexture(int width, int height, int cornerRadius, Color color) {
      Format format = Format.RGBA8888;
      Gdx2DPixmap roundMask = new Gdx2DPixmap(width, height, Format.toGdx2DPixmapFormat(format));
      // Cleared to 0, so any pixel that differs from 0 after filling belongs to the shape.
      roundMask.clear(Color.rgba8888(0.0f, 0.0f, 0.0f, 0.0f));
      Pixmap pixmap = new Pixmap(width, height, format);
      roundMask.setBlend(1);
      int bc = Color.rgba8888(color.r, color.g, color.b, color.a);
      // Four corner circles plus two overlapping rectangles cover the shape. For 100x40 with
      // radius 8, the circles sit at (8,8), (91,8), (8,31) and (91,31), and the rectangles are
      // 84x40 at x=8 and 100x24 at y=8.
      roundMask.fillCircle(cornerRadius, cornerRadius, cornerRadius, bc);
      roundMask.fillCircle(width - cornerRadius - 1, cornerRadius, cornerRadius, bc);
      roundMask.fillCircle(cornerRadius, height - cornerRadius - 1, cornerRadius, bc);
      roundMask.fillCircle(width - cornerRadius - 1, height - cornerRadius - 1, cornerRadius, bc);
      roundMask.fillRect(cornerRadius, 0, width - 2 * cornerRadius, height, bc);
      roundMask.fillRect(0, cornerRadius, width, height - 2 * cornerRadius, bc);
      pixmap.setColor(color);

      // The mask decides which pixels are covered, but every covered pixel is drawn with the same
      // value bc.
      for(int x = 0; x < width; ++x) {
         for(int y = 0; y < height; ++y) {
            if (roundMask.getPixel(x, y) != 0) {
               pixmap.drawPixel(x, y, bc);
            }
         }
      }

      // Only the temporary mask is freed; the returned pixmap stays live.
      roundMask.dispose();
      return pixmap;
   }

   /**
    * Builds a one-entry map under "timestamp", the key that resolveServerValue looks up for a
    * timestamp placeholder.
    */
   public static HashMap timestampMap(TimestampSource targetTimestamp) {
      HashMap localHashMap = new HashMap();
      localHashMap.put("timestamp", targetTimestamp.millis());
      return localHashMap;
   }

   /**
    * The context's own CoroutineExceptionHandler gets the exception if there is one. When there is
    * none, or when that handler throws, the exception goes to handleUncaughtException.
    */
   public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
      try {
         CoroutineExceptionHandler handler = (CoroutineExceptionHandler)context.get(CoroutineExceptionHandler.Key);
         if (handler != null) {
            handler.handleException(context, exception);
            return;
         }
      } catch (Throwable throwable) {
         // A handler that rethrows the same exception passes it on unchanged; a different
         // throwable is wrapped, with the original added as suppressed.
         if (exception != throwable) {
            RuntimeException newException = new RuntimeException("Exception while trying to handle coroutine exception", throwable);
            ExceptionsKt.addSuppressed(newException, exception);
            exception = newException;
         }
         handleUncaughtException(context, exception);
         return;
      }

      handleUncaughtException(context, exception);
   }

   public static final void handleUncaughtException(CoroutineContext context, Throwable exception) {
      // Every registered handler is offered the exception, and afterwards the current thread's
      // uncaught-exception handler receives it as well.
      Iterator iterator = ErrorHandlers.handlers.iterator();
      CoroutineExceptionHandler handler;
      while(iterator.hasNext()) {
         handler = (CoroutineExceptionHandler)iterator.next();

         try {
            // A throwing handler does not stop the loop; its failure goes to the thread's handler,
            // wrapped unless it is the same exception.
            handler.handleException(context, exception);
         } catch (Throwable throwable) {
            Throwable reported;
            if (exception == throwable) {
               reported = exception;
            } else {
               reported = new RuntimeException("Exception while trying to handle coroutine exception", throwable);
               ExceptionsKt.addSuppressed(reported, exception);
            }

            Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
         }
      }

      // Attaches the context as suppressed diagnostic detail; any failure here is ignored so the
      // final report still happens.
      try {
         DiagnosticCoroutineContextException exceptionWrapper = new DiagnosticCoroutineContextException(context);
         ExceptionsKt.addSuppressed(exception, exceptionWrapper);
      } catch (Throwable ignored) {
      }

      Thread currentThread = Thread.currentThread();
      currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
   }

   /**
    * Applies default-argument bits. Bit 1 forces the first flag false, and the second flag is true
    * exactly when bit 2 is set. Mask 3 gives (false, true), and mask 0 gives (onCompletion,
    * false).
    */
   public static DisposableHandle callWithDefaults(Job job, boolean onCompletion, Function1 handler, int mask) {
      if ((mask & 1) != 0) {
         onCompletion = false;
      }
      boolean onCancelling = (mask & 2) != 0;
      return job.invokeOnCompletion(onCompletion, onCancelling, handler);
   }

   public static CoroutineContext plusContext(CoroutineContext coroutineContext, CoroutineContext context) {
      checkParameterNotNull(context, "context");
      // The empty context is compared by identity and leaves coroutineContext unchanged. Any other
      // context is folded into coroutineContext with ContextFolds.PLUS.
      return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext)context.fold(coroutineContext, ContextFolds.PLUS) : coroutineContext;
   }

   public static final Object unwrapResult(Object result) {
      // A CompletedExceptionally becomes a failure carrying its cause; any other value passes through.
      return result instanceof CompletedExceptionally ? Results.createFailure(((CompletedExceptionally)result).cause) : result;
   }

    /**
     * Resolves a placeholder map. {".sv":"timestamp"} becomes the "timestamp" entry of
     * serverValues, and {".sv":{"increment":n}} becomes n added to the numeric leaf at context.
     * Non-maps, unknown keys and a missing timestamp return val unchanged.
     */
    public static Object resolveServerValue(
            Object val,
            NodeContext context,
            Map serverValues
    ) {
        if (!(val instanceof Map)) {
            return val;
        }

        Map map = (Map) val;

        if (!map.containsKey(".sv")) {
            return val;
        }

        Object svRaw = map.get(".sv");
        Object result = null;

        if (svRaw instanceof String) {
            String key = (String) svRaw;

            if ("timestamp".equals(key)) {
                if (serverValues.containsKey(key)) {
                    result = serverValues.get(key);
                }
            }

        }
        else if (svRaw instanceof Map) {
            Map svMap = (Map) svRaw;

            if (svMap.containsKey("increment")) {
                Object inc = svMap.get("increment");

                if (inc instanceof Number) {
                    Number delta = (Number) inc;
                    // If the current node is not a numeric leaf, the increment itself becomes the
                    // value.
                    result = delta;

                    Node current = context.node();

                    if (current.isLeaf() && current.getValue() instanceof Number) {

                        Number currentNum = (Number) current.getValue();

                        // Any Double or Float operand makes the sum a double; current 2 with delta
                        // 1.5 gives 3.5.
                        boolean isFloating =
                                result instanceof Double || result instanceof Float ||
                                        currentNum instanceof Double || currentNum instanceof Float;

                        if (isFloating) {
                            result = currentNum.doubleValue() + delta.doubleValue();
                        } else {
                            // Otherwise both add as long; current 5 with delta 3 gives 8L.
                            long incVal = delta.longValue();
                            long curVal = currentNum.longValue();
                            long sum = incVal + curVal;

                            // Both operands differ in sign from the sum only when the long addition overflowed.
                            if (((incVal ^ sum) & (curVal ^ sum)) < 0) {
                                // For example, Long.MAX_VALUE plus 1 lands here and yields about
                                // 9.223372036854776E18.
                                result = currentNum.doubleValue() + delta.doubleValue();
                            } else {
                                result = sum;
                            }
                        }
                    }
                }
            }
        }

        // A null result, meaning no placeholder matched, keeps the original map.
        return result != null ? result : val;
    }

    /**
     * Returns a new CompoundWrite in which each node is resolved against the sync tree at basePath
     * joined with that node's path. An empty data yields EMPTY.
     */
    public static CompoundWrite resolveCompoundWrite(
            CompoundWrite data,
            SyncTree nodes,
            Path basePath,
            HashMap serverValues
    ) {
        CompoundWrite result = CompoundWrite.EMPTY;

        for (Map.Entry entry : data) {
            Path path = (Path) entry.getKey();
            Node childData = (Node) entry.getValue();

            NodeContext childCtx = new ChildSource(nodes, basePath.child(path));

            Node resolved = resolveNode(childData, childCtx, serverValues);

            result = result.addWrite(path, resolved);
        }

        return result;
    }

    /**
     * Resolves server values in a node's priority and, for leaves, in its value. When neither
     * changes, the same node instance is returned.
     */
    public static Node resolveNode(Node node, NodeContext nodes, Map serverValues) {
        Node rawPriority = node.getPriority();
        Object originalPriority = rawPriority.getValue();

        // Priority placeholders are resolved against the ".priority" child, so an increment adds
        // to the stored priority.
        NodeContext priorityContext = nodes.child(ChildKey.fromString(".priority"));
        Object resolvedPriority = resolveServerValue(originalPriority, priorityContext, serverValues);

        if (node.isLeaf()) {
            Object value = node.getValue();
            Object resolvedValue = resolveServerValue(value, nodes, serverValues);

            // Covers the same reference, both null, and equal values.
            boolean samePriority =
                    (resolvedPriority == originalPriority) ||
                            (resolvedPriority == null && originalPriority == null) ||
                            (resolvedPriority != null && originalPriority != null && resolvedPriority.equals(originalPriority));

            if (resolvedValue.equals(value) && samePriority) {
                return node;
            } else {
                // Builds a new leaf from the resolved value and the parsed resolved priority.
                return MergedStatics.nodeFromValue(
                        resolvedValue,
                        Results.parsePriority(null, resolvedPriority)
                );
            }
        }
        else if (node.isEmpty()) {
            // Empty nodes are returned as they are, without applying the resolved priority.
            return node;
        }
        else {
            ChildrenNode parent = (ChildrenNode) node;
            // holder.value starts as parent, and whatever the visitor over the children leaves
            // there is read below.
            NodeHolder holder = new NodeHolder(parent, 21);

            parent.forEachChild(
                    new NodeVisitor(nodes, serverValues, holder),
                    false
            );

            // The resolved priority is applied to the result only when it differs from that node's
            // current priority.
            if (!((Node) holder.value).getPriority().equals(resolvedPriority)) {
                return ((Node) holder.value).withPriority(Results.parsePriority(null, resolvedPriority));
            } else {
                return (Node) holder.value;
            }
        }
    }

   /**
    * Fills a rounded rectangle from five rectangles and four 90-degree arcs, using the renderer's
    * current shape type and colour. For x=0, y=0, 100x40 and radius 8, the centre rectangle is
    * 84x24 at (8,8). The strips are 84x8 at the bottom and top and 8x24 at the left and right. The
    * arcs are centred at (8,8), (92,8), (92,32) and (8,32), starting at 180, 270, 0 and 90
    * degrees.
    */
   public static final void drawRoundedRect(ShapeRenderer renderer, float x, float y, float width, float height, float radius) {
      checkParameterNotNull(renderer, "render");
      float x0 =  x + radius;
      float y0 =  y + radius;

      renderer.rect(x0, y0, width - (float)2 * radius, height - (float)2 * radius);
      renderer.rect(x0, y, width - (float)2 * radius, radius);
      renderer.rect(x + width - radius, y0, radius, height - (float)2 * radius);
      renderer.rect(x0, y + height - radius, width - (float)2 * radius, radius);
      renderer.rect(x, y0, radius, height - (float)2 * radius);
      float x1 =  x + width - radius;
      renderer.arc(x0, y0, radius, 180.0f, 90.0f);
      renderer.arc(x1, y0, radius, 270.0f, 90.0f);
      renderer.arc(x1, y + height - radius, radius, 0.0f, 90.0f);
      renderer.arc(x0, y + height - radius, radius, 90.0f, 90.0f);
   }
}

// Stand-in for the fold step of kotlin's CoroutineContext.plus (a lambda class of kotlin-stdlib):
// each element of the added context is folded into the accumulated one.
package context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextFolds {
    private ContextFolds() {
    }

    /** (accumulated, element) -> accumulated with element added, replacing one of the same key. */
    public static final Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> PLUS =
            (accumulated, element) -> accumulated.plus(element);
}

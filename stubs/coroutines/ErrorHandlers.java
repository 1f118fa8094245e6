// Stand-in for kotlinx-coroutines' list of platform exception handlers (internal): the
// CoroutineExceptionHandler services found on the class path.
package coroutines;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    public static final List<CoroutineExceptionHandler> handlers = load();

    private static List<CoroutineExceptionHandler> load() {
        List<CoroutineExceptionHandler> list = new ArrayList<>();
        for (CoroutineExceptionHandler handler : ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader())) {
            list.add(handler);
        }
        return list;
    }
}

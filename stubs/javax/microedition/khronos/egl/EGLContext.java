package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in (GPU) for android-all's EGLContext (stubs/ classes come first on the class path).
 *
 * <p>Robolectric never loads javax.* classes in its sandbox (so they can't be shadowed); the real
 * EGLContext's static initializer creates com.google.android.gles_jni.EGLImpl, whose native
 * _nativeClassInit() throws UnsatisfiedLinkError on the JVM. libGDX's AndroidGraphics.checkGL20()
 * calls EGLContext.getEGL() while AndroidApplication.initialize() runs. This fake EGL10 reports
 * one matching config and does nothing else.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(
        EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "eglChooseConfig":
                    // Only the count is written; the configs array in args[2] is never filled,
                    // whereas real EGL writes the matching configs into it.
                    int[] numConfig = (int[]) args[4];
                    if (numConfig != null && numConfig.length > 0) numConfig[0] = 1;
                    return true;
                case "toString":
                    return "FakeEGL10";
                case "hashCode":
                    return 0;
                case "equals":
                    return proxy == args[0];
                default:
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return true;
                    if (r == int.class) return 0;
                    return null;
            }
        });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}

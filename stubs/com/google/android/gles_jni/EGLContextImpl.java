package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in (GPU) for android-all's EGLContextImpl, whose constructor creates GLImpl, whose
 * native _nativeClassInit() throws UnsatisfiedLinkError on the JVM. EGL10's static initializer
 * builds EGL10.EGL_NO_CONTEXT with it, so without this EGL10 can't even be initialized.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}

package host;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in (GPU) for the device's OpenGL ES: every call does nothing and returns 0/false/null,
 * except that shaders compile, programs link and frame buffers are complete, so the game's
 * ShaderProgram and FrameBuffer objects can be made.
 */
public final class NoopGL {
    private NoopGL() {
    }

    public static GL30 create() {
        return (GL30) Proxy.newProxyInstance(GL30.class.getClassLoader(), new Class<?>[] {GL30.class},
            (proxy, method, args) -> {
                String name = method.getName();
                Class<?> r = method.getReturnType();
                if (name.equals("toString")) return "NoopGL";
                if (name.equals("hashCode")) return System.identityHashCode(proxy);
                if (name.equals("equals")) return proxy == args[0];
                if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                        && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                    ((IntBuffer) args[2]).put(0, 1);
                }
                if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                // Every texture, buffer, frame buffer, render buffer, shader and program gets name
                // 1; real GL gives each call a distinct nonzero name.
                if (name.equals("glGenTexture") || name.equals("glGenBuffer") || name.equals("glGenFramebuffer")
                        || name.equals("glGenRenderbuffer") || name.equals("glCreateShader") || name.equals("glCreateProgram")) {
                    return 1;
                }
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == long.class) return 0L;
                if (r == float.class) return 0f;
                if (r == String.class) return "";
                return null;
            });
    }
}

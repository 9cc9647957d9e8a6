/*
 * Lets libGDX's Android backend run under Robolectric with no GPU. checkGL20 is replaced so that
 * the backend takes the OpenGL ES 2.0 path. gl20() builds a proxy context that GameDriver sets on
 * the graphics; it gives out distinct object names, reports every shader compile and program link
 * as successful, and draws nothing.
 */
package com.selvavan.ganeshpuja.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device's GPU under Robolectric, which has no EGL: OpenGL ES 2.0 is there, and
 * {@link #gl20()} answers like a working context that draws nothing.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        // AndroidGraphics' own check asks EGL; this fixed yes takes its place.
        return true;
    }

    static GL20 gl20() {
        // Shared by every create and gen call, so names run 1, 2, 3 and none is 0, which GL keeps
        // for no object.
        final AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glCreateShader":
                        case "glCreateProgram":
                        case "glGenTexture":
                        case "glGenBuffer":
                            return ids.incrementAndGet();
                        case "glGetShaderiv":
                        case "glGetProgramiv":
                            // args[1] is the parameter asked for and args[2] the buffer for the
                            // answer; compile and link status get 1, so shaders count as built,
                            // and any other parameter, such as a log length, gets 0.
                            int name = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        case "glGetString":
                            // Any name asked for, such as version or renderer, gets this same
                            // string.
                            return "OpenGL ES 2.0";
                        default:
                            // Zero-like answers keep primitive results from being unboxed from
                            // null, which would throw a NullPointerException.
                            Class<?> type = method.getReturnType();
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            if (type == boolean.class) return false;
                            if (type == String.class) return "";
                            return null;
                    }
                });
    }
}

/*
 * Provides a static helper, callable from Java, that releases an EGL display along with an
 * optional surface and context.
 */
package ru.valvonex.appcore.opengl

import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OpenGlDataRetriever
@Inject constructor() {
    companion object {
        /** Освобождает ресурсы EGL. Любой параметр может быть null и тогда он не будет освобожден. Освобождение отключает текущий контекст. */
        @JvmStatic
        fun freeResources(eglDisplay: EGLDisplay?, eglSurface: EGLSurface?, eglContext: EGLContext?) {
            // With a null display nothing is released, even if a surface or context is given.
            if (eglDisplay != null) {
                // Unbinding first keeps the destroy calls below from being deferred while the
                // objects are still current.
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                if (eglSurface != null) {
                    EGL14.eglDestroySurface(eglDisplay, eglSurface)
                }
                if (eglContext != null) {
                    EGL14.eglDestroyContext(eglDisplay, eglContext)
                }
                EGL14.eglTerminate(eglDisplay)
            }
        }
    }
}

/*
 * Wraps a SurfaceHolder so that listeners registered through it run on a chosen Handler, while
 * every other call goes straight to the wrapped holder. addCallback wraps each listener in a
 * DelegatingCallback and stores the pair in callbackMap, so removeCallback can find that same
 * wrapper and unregister it.
 */
package ru.valvonex.player.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder

class DelegatingSurfaceHolder(
    val surfaceHolder: SurfaceHolder,
    val handler: Handler,
) : SurfaceHolder {

    /**
     * Keyed by the caller's own callback and valued by the wrapper that is actually registered on
     * the inner holder.
     */
    private val callbackMap: MutableMap<SurfaceHolder.Callback?, DelegatingCallback> = mutableMapOf()

    override fun getSurface(): Surface = surfaceHolder.surface
    override fun getSurfaceFrame() = surfaceHolder.surfaceFrame
    override fun isCreating() = surfaceHolder.isCreating

    override fun addCallback(cb: SurfaceHolder.Callback?) {
        if (cb != null) {
            // Passes this as the holder, so listeners see the wrapper instead of the inner holder.
            val delegate = DelegatingCallback(cb, handler, this)
            callbackMap[cb] = delegate
            surfaceHolder.addCallback(delegate)
        }
    }

    /**
     * A null or unknown callback does nothing. Only the stored wrapper is removed from the inner
     * holder.
     */
    override fun removeCallback(cb: SurfaceHolder.Callback?) {
        callbackMap[cb]?.let {
            surfaceHolder.removeCallback(it)
            callbackMap.remove(cb)
        }
    }

    override fun setFixedSize(width: Int, height: Int) {
        surfaceHolder.setFixedSize(width, height)
    }

    override fun setFormat(format: Int) {
        surfaceHolder.setFormat(format)
    }

    override fun setKeepScreenOn(screenOn: Boolean) {
        surfaceHolder.setKeepScreenOn(screenOn)
    }

    override fun setSizeFromLayout() {
        surfaceHolder.setSizeFromLayout()
    }

    override fun setType(type: Int) {
        surfaceHolder.setType(type)
    }

    override fun lockCanvas() = surfaceHolder.lockCanvas()

    override fun lockCanvas(dirty: Rect?) = surfaceHolder.lockCanvas(dirty)

    override fun unlockCanvasAndPost(canvas: Canvas?) {
        surfaceHolder.unlockCanvasAndPost(canvas)
    }
}

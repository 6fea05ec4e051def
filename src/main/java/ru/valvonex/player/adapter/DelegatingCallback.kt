/*
 * Forwards surface lifecycle events to the given Handler's thread and always hands listeners the
 * wrapping holder instead of the one that raised the event.
 */
package ru.valvonex.player.adapter

import android.os.Handler
import android.view.SurfaceHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

internal class DelegatingCallback(
    @JvmField val callback: SurfaceHolder.Callback,
    val handler: Handler,
    @JvmField val holder: SurfaceHolder,
) : SurfaceHolder.Callback {

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        handler.post { callback.surfaceChanged(this.holder, format, width, height) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        handler.post { callback.surfaceCreated(this.holder) }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Blocks the caller until the posted destroy callback finishes or one second passes,
        // because the surface is released once surfaceDestroyed returns.
        val latch = CountDownLatch(1)
        handler.post {
            callback.surfaceDestroyed(this.holder)
            latch.countDown()
        }
        latch.await(1, TimeUnit.SECONDS)
    }
}

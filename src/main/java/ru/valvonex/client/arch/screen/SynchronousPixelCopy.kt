package ru.valvonex.client.arch.screen

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Window

class SynchronousPixelCopy: PixelCopy.OnPixelCopyFinishedListener {
    private var result = PixelCopy.SUCCESS

    /** Copies the window's pixels into bitmap, returning once onPixelCopyFinished has run. */
    fun takeScreenshot(window: Window, bitmap: Bitmap) {
        synchronized(this) {
            PixelCopy.request(window, bitmap, this, handler)
            (this as Object).wait()
            if (result != PixelCopy.SUCCESS) {
                throw IllegalStateException("PixelCopy failed with result $result")
            }
        }
    }

    override fun onPixelCopyFinished(copyResult: Int) {
        // Wakes a thread waiting on this instance; copyResult is kept for that thread.
        synchronized(this) {
            result = copyResult
            (this as Object).notify()
        }
    }

    companion object {
        @JvmField
        val handler: Handler
        /**
         * Callbacks arrive on this separate thread, so a caller blocked in wait() can still be
         * notified.
         */
        init {
            val thread = HandlerThread("PixelCopyHelper").also { it.start() }
            handler = Handler(thread.looper)
        }
    }
}

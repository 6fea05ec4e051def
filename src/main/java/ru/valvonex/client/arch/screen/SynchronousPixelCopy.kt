package ru.valvonex.client.arch.screen

import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy

class SynchronousPixelCopy: PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // Wakes a thread waiting on this instance; copyResult is discarded.
        synchronized(this) {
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

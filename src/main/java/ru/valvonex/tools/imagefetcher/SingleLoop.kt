/*
 * At construction, starts a named handler thread at normal priority and binds a Handler that
 * passes each of its messages to the callback.
 */
package ru.valvonex.tools.imagefetcher

import android.os.Handler
import android.os.Message
import ru.valvonex.tools.NamedThreadFactory

class SingleLoop(threadTag: String, sendDelayMillis: Long, callback: (Message) -> Unit) {

    init {
        val thread = NamedThreadFactory(threadTag).ofPriority(Thread.NORM_PRIORITY).newHandlerThread().also {
            it.start()
        }
        val bgHandler = Handler(thread.looper) {
            callback(it)
            false
        }
    }
}

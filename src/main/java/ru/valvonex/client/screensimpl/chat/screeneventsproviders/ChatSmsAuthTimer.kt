/*
 * Subclasses Android's CountDownTimer and passes both constructor values through unchanged; its
 * tick and finish callbacks do nothing.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import android.os.CountDownTimer

class ChatSmsAuthTimer(initialSeconds: Long, interval: Long) :
    CountDownTimer(initialSeconds, interval) {
    override fun onTick(remainingTime: Long) {
    }

    override fun onFinish() {
    }
}

package ru.valvonex.client.screensimpl.developeroptions

import android.widget.Toast

import ru.valvonex.tools.EventBus
import ru.valvonex.utils.ThreadUtils

/**
 * Developer options' diagnostics: an event the screen can't handle is shown as a long toast with
 * the error's message.
 */
internal object Debug {
    fun showErrorToast(error: Throwable) {
        ThreadUtils.runOnUiThread {
            Toast.makeText(EventBus.getInst().applicationContext, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
        }
    }
}

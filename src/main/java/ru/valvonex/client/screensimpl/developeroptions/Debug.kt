package ru.valvonex.client.screensimpl.developeroptions

import android.widget.Toast

import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.tools.EventBus
import ru.valvonex.utils.Assert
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

/** A developer option that should have been found by its key wasn't: reported as a failed assertion. */
internal fun logNpe(context: String, message: String) =
    Assert.fail(NullPointerException("$context. Message: $message"))

/** An event reached an option that doesn't handle it: the parts joined, reported as a failed assertion. */
internal fun logIllegalState(vararg parts: Any?) =
    Assert.fail(IllegalStateException(parts.joinToString("")))

/** No developer option is found by the event's key: reported as a failed assertion with [prefix] as the message. */
internal fun failWithMessage(prefix: String) =
    Assert.fail(NullPointerException(prefix))

/** The event's key names an option that doesn't handle it: reported as a failed assertion naming the option. */
internal fun failWithOption(prefix: String, option: DeveloperOption, suffix: String) =
    Assert.fail(IllegalStateException("$prefix$option$suffix"))

package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Events sent from the A/B test editing dialog in developer options.
 */
object AbtestDialogEvents {

    /**
     * Клик на кнопку "Принять" в диалоге изменения аб-теста
     * */
    class DialogConfirmedEvent(
        val key: String,
        val bucket: String,
        val checkedSet: Set<String>,
    ) : ScreenEvent()
}

/*
 * Screen event recording which error type and which button closed the error screen, plus whether
 * the close should restart.
 */
package ru.valvonex.client.screensimpl.screensomethingwentwrong.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.constants.SomethingWentWrongButtons
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData

class SomethingWentWrongCloseScreenEvent(
    val type: SomethingWentWrongInitData.Type,
    val buttonType: SomethingWentWrongButtons,
    forceRestart: Boolean = false,
) : ScreenEvent() {
    /**
     * This is computed once at construction and is true for PRIMARY_BUTTON or when forceRestart is
     * set. forceRestart itself is not stored.
     */
    val restart = buttonType == SomethingWentWrongButtons.PRIMARY_BUTTON || forceRestart
}

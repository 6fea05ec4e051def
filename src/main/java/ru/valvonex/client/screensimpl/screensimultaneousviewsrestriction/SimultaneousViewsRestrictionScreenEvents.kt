/*
 * Groups the two events this screen emits: main button click and close button click.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction

import ru.valvonex.client.arch.event.ScreenEvent

object SimultaneousViewsRestrictionScreenEvents {
    class ButtonClick : ScreenEvent()
    class CloseButtonClick : ScreenEvent()
}

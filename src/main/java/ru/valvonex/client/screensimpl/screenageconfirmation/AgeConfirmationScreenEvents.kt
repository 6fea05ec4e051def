/*
 * Groups the three field-less click events the age confirmation screen fires, one per button.
 */
package ru.valvonex.client.screensimpl.screenageconfirmation

import ru.valvonex.client.arch.event.ScreenEvent

object AgeConfirmationScreenEvents {
    class PrimaryButtonClick: ScreenEvent()
    class OtherButtonClick: ScreenEvent()
    class CloseButtonClick: ScreenEvent()
}

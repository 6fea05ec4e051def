/*
 * Groups the three button events that the delete-account result screen presenter subscribes to.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountresult

import ru.valvonex.client.arch.event.ScreenEvent

object DeleteAccountResultScreenEvents {

    class PrimaryButtonClick : ScreenEvent()

    class OtherButtonClick : ScreenEvent()

    class CloseButtonClick : ScreenEvent()
}

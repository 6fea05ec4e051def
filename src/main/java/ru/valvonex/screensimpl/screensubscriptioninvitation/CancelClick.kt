/*
 * Payload-free screen event, fired when the back-arrow button is tapped.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

internal object CancelClick : ScreenEvent()

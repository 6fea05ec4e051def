/*
 * Payload-free event fired by the input group's right control button.
 */
package ru.valvonex.screensimpl.screensubscriptioninvitation

import ru.valvonex.client.arch.event.ScreenEvent

internal object ContactsClick : ScreenEvent()

/*
 * A data-class screen event carrying three flags, with isGrootDisabled defaulting to false; two
 * events with equal flags compare equal.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

data class CloseScreenEvent(
    val isCanceledByUser: Boolean,
    val isFromBack: Boolean,
    val isGrootDisabled: Boolean = false
) : ScreenEvent()

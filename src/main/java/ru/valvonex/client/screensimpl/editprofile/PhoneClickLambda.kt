/*
 * Click handler that builds a new PhoneClickEvent on each invocation and hands it to fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.PhoneClickEvent

private class PhoneClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(PhoneClickEvent())
}

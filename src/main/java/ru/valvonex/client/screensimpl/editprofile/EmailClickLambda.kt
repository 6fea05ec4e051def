/*
 * Click handler that builds a new EmailClickEvent on each invocation and hands it to fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.EmailClickEvent

private class EmailClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(EmailClickEvent())
}

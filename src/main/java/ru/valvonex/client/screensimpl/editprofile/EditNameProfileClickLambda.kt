/*
 * Callable click handler that creates a fresh EditNameProfileClickEvent on every invocation and
 * forwards it to fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditNameProfileClickEvent

private class EditNameProfileClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(EditNameProfileClickEvent())
}

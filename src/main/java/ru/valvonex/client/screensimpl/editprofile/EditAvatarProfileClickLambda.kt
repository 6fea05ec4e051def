/*
 * Callable click handler that creates a fresh EditAvatarProfileClickEvent on every invocation and
 * passes it to fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent

private class EditAvatarProfileClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(EditAvatarProfileClickEvent())
}

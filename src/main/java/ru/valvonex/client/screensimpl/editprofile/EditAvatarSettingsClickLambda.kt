/*
 * Callable click handler that creates a fresh EditAvatarSettingsClickEvent on every invocation and
 * passes it to fireEvent.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent

private class EditAvatarSettingsClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(EditAvatarSettingsClickEvent())
}

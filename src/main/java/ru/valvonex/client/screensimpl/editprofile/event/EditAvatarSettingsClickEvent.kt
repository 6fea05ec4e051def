/*
 * Data-free ScreenEvent subclass; the type itself is the whole message.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class EditAvatarSettingsClickEvent : ScreenEvent()

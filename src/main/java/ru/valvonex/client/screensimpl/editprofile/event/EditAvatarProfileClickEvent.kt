/*
 * Data-free ScreenEvent; handlers tell this click apart only by type.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class EditAvatarProfileClickEvent : ScreenEvent()

/*
 * Data-free ScreenEvent; EditProfileEmailClickHandler reads everything from the current user.
 */
package ru.valvonex.client.screensimpl.editprofile.event

import ru.valvonex.client.arch.event.ScreenEvent

class EmailClickEvent : ScreenEvent()

/*
 * Screen event carrying a favorite flag; as a plain class, its equality is by identity.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import ru.valvonex.client.arch.event.ScreenEvent

class NewWatchLaterClickEvent(val isFavorite: Boolean) : ScreenEvent()

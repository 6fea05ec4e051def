/*
 * Data-less screen event that the popup's navigation interactor maps to opening a web link.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class GoWebEvent : ScreenEvent()

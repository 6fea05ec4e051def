/*
 * Data-less screen event that the popup's navigation interactor maps to closing the current
 * fragment.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup.event

import ru.valvonex.client.arch.event.ScreenEvent

class ClosePopupEvent : ScreenEvent()

/*
 * An empty ScreenEvent subclass; its class alone distinguishes the event.
 */
package ru.valvonex.client.screensimpl.screenpaymentsubscriptionresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class SharingAcceptorGiftResultPrimaryButtonClickEvent: ScreenEvent()

/*
 * Marker event fired when the sharing-error screen's primary button is tapped.
 */
package ru.valvonex.client.screensimpl.screensharingerrorresult

import ru.valvonex.client.arch.event.ScreenEvent

class SharingErrorResultPrimaryButtonClickEvent : ScreenEvent()

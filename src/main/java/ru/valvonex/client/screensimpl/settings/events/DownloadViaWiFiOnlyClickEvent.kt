/*
 * ScreenEvent subclass with no payload; receivers recognise the Wi-Fi-only downloads click only by
 * its type.
 */
package ru.valvonex.client.screensimpl.settings.events

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class DownloadViaWiFiOnlyClickEvent : ScreenEvent()

/*
 * Screen event carrying a single URL string as its only payload.
 */
package ru.valvonex.client.screensimpl.screenwebview.events

import ru.valvonex.client.arch.event.ScreenEvent

data class WebViewUrlLoadingEvent(val url: String) : ScreenEvent()

/*
 * Screen event that carries an integer index into the web view's history.
 */
package ru.valvonex.client.screensimpl.screenwebview.events

import ru.valvonex.client.arch.event.ScreenEvent

data class WebViewHistoryChangeEvent(val currentIndexInHistory: Int) : ScreenEvent()

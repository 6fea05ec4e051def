/*
 * Clear request whose flag defaults to false; the presenter handles it in handleClearSearchEvent.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent

data class ClearSearchEvent(
    val isNeedToCancelSearch: Boolean = false
) : ScreenEvent()

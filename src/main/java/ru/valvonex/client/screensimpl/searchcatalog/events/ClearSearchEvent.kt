/*
 * Screen event that clears the search, with an optional cancel flag.
 */
package ru.valvonex.client.screensimpl.searchcatalog.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * isNeedToCancelSearch defaults to false, so a plain ClearSearchEvent() only clears.
 */
internal data class ClearSearchEvent(
    val isNeedToCancelSearch: Boolean = false,
) : ScreenEvent()

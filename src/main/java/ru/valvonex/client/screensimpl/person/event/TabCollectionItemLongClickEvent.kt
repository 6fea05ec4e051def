/*
 * A screen event that wraps a collection item long-click event and is constructed with a tab title
 * string.
 */
package ru.valvonex.client.screensimpl.person.event

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class TabCollectionItemLongClickEvent(
    val collectionItemLongClickEvent: CollectionItemLongClickEvent,
    tabTitle: String
) : ScreenEvent()

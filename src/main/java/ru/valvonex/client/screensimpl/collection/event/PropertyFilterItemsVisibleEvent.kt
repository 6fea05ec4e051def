package ru.valvonex.client.screensimpl.collection.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Screen event carrying a filters-visible flag and a pair of from and to positions.
 */
data class PropertyFilterItemsVisibleEvent(val isFiltersVisible: Boolean, val from: Int, val to: Int) : ScreenEvent()

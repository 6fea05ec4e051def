package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.MutableState

import ru.valvonex.client.screens.event.SortSelectedEvent

/**
 * Stable lambda: onSortSelected callback that marks sort as selected and fires [SortSelectedEvent].
 */
internal class CollectionScreenSortSelectedLambda(private val isSortSelected: MutableState<Boolean>, private val screen: CollectionScreen) : (Int) -> Unit {
    override fun invoke(position: Int) = run {
        // The flag is set before the event fires, so observeSortDropdown skips the dismiss event
        // for the close that follows this selection.
        isSortSelected.value = true
        screen.fireEvent(SortSelectedEvent(position))
    }
}

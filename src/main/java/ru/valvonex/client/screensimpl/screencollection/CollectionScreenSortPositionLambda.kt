/*
 * Supplies the current sort position as a plain () -> Int object.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.CollectionSortCheckedState

/**
 * Stable lambda: selectedPosition from [sortSelection].
 */
internal class CollectionScreenSortPositionLambda(private val sortSelection: State<CollectionSortCheckedState>) : () -> Int {
    /**
     * This reads the state on every call, so the value is never a captured snapshot.
     */
    override fun invoke(): Int = sortSelection.value.selectedPosition
}

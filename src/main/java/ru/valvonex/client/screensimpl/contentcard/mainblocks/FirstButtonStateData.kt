/*
 * Pairs the first button's state with a loading flag. The defaults mean loading with no button
 * yet.
 */
package ru.valvonex.client.screensimpl.contentcard.mainblocks

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.contentcard.ButtonItemState

@Immutable
internal data class FirstButtonStateData(
    val firstButtonState: ButtonItemState? = null,
    val isLoading: Boolean = true,
)

/*
 * Pairs a blur state with an optional scrollable state, null by default, as immutable tab bar
 * state.
 */
package ru.valvonex.client.arch.screen

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Immutable

import ru.valvonex.uikit.compose.BlurState

@Immutable
data class TabBarState(val blurState: BlurState, val scrollState: ScrollableState? = null)

/*
 * Writes each dot's visibility into the given states from the direction index, then draws a spaced
 * row where the dot at position index + 3 is selected.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

@Composable
internal fun EndlessPagerDotsIndicatorContent(
    indicatorsVisibilityState: List<MutableState<Boolean>>,
    index: Int,
) {
    // Outer dots are shown only on the side of the current direction
    indicatorsVisibilityState.forEachIndexed { indicator, state ->
        state.value = when (indicator) {
            // With index -1, left dots 0 and 1 show and right dots 5 and 6 hide. With index 0,
            // only dots 1 and 5 of these show.
            0 -> index < 0
            1 -> index <= 0
            5 -> index >= 0
            6 -> index > 0
            else -> true
        }
    }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        indicatorsVisibilityState.forEachIndexed { indicator, state ->
            DotIndicator(index + 3 == indicator, state.value)
        }
    }
}

/*
 * Makes an element clickable without a visual indication, focusing it through the D-pad requester
 * before running the action, and stores that action as the requester's click listener.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Клик по элементу. Если [enabled] == false, слушатель клика в [focusRequester] заменяется пустым.
 */
fun Modifier.clickableDpad(
    focusRequester: DpadFocusRequester,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = composed {
    // Remembered so the same interaction source is kept across recompositions of the composed
    // modifier.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
    ) {
        // Focus is requested first, so onClick runs after this element has asked for focus.
        focusRequester.requestFocus()
        onClick()
    }
        .apply {
            // Set again on each composition of the modifier, so a change of enabled also swaps the
            // stored listener.
            focusRequester.mOnClickListener = when {
                enabled -> onClick
                else -> { {} }
            }
        }
}

/*
 * Holds the text, visibility and click handler for a rating block's button; by default the button
 * is hidden and does nothing.
 */
package ru.valvonex.uikit.compose.ds.ratingblock

import androidx.compose.runtime.Immutable

@Immutable
public data class RatingBlockButtonSettings(
    public val buttonText: String,
    public val isButtonVisible: Boolean = false,
    public val buttonOnClick: () -> Unit = { },
)

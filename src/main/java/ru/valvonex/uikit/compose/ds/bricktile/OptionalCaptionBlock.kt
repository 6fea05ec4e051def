/*
 * Chooses what goes with a caption: no note, a plain note, or a strikeout note, each variant
 * carrying its own text.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable

@Immutable
sealed class OptionalCaptionBlock {
    @Immutable
    data object None : OptionalCaptionBlock()
    
    @Immutable
    data class WithNote(val captionNote: String) : OptionalCaptionBlock()
    
    @Immutable
    data class WithStrikeoutNote(val captionStrikeoutNote: String) : OptionalCaptionBlock()
}

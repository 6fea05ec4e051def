/*
 * Pairs a caption text with one OptionalCaptionBlock note variant.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable

@Immutable
data class CaptionBlock(
    val caption: String = "",
    val optionalCaptionBlock: OptionalCaptionBlock = OptionalCaptionBlock.None,
) {
    companion object {
        @JvmField
        val empty: CaptionBlock = CaptionBlock()
    }
}

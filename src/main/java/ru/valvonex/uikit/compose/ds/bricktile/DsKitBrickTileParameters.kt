/*
 * Gathers a brick tile's content and state; only title must be passed, while the rest default to
 * enabled, no shelf element, uncentered shelf and no background image.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable

@Immutable
data class DsKitBrickTileParameters(
    val title: String,
    val extra: String = "",
    val isEnabled: Boolean = true,
    val captionBlock: CaptionBlock = CaptionBlock.empty,
    val shelfElement: ShelfElement = ShelfElement.None,
    val isShelfCentered: Boolean = false,
    val backgroundImage: BackgroundImage = BackgroundImage.None,
)

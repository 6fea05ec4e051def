/*
 * Describes one tile for a preview; every field must be given, and it carries generated
 * DsBrickTile size, style and availability values but no enabled or shelf-centering flag.
 */
package ru.valvonex.uikit.compose.ds.bricktile

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsBrickTile

@Immutable
data class PreviewItem(
    val title: String,
    val extra: String,
    val size: DsBrickTile.Size.BaseSize,
    val style: DsBrickTile.Style.BaseStyle,
    val availability: DsBrickTile.Availability.BaseAvailability,
    val captionBlock: CaptionBlock,
    val shelfElement: ShelfElement,
    val backgroundImage: BackgroundImage,
)

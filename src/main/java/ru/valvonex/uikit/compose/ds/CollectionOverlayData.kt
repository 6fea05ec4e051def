/*
 * Collection overlay data: size and style are required, badge data is optional and the title
 * defaults to empty.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsCollectionOverlay

data class CollectionOverlayData(
    val sizeIn: DsCollectionOverlay.Size.BaseSize,
    val styleIn: DsCollectionOverlay.Style.BaseStyle,
    val textBadgeData: TextBadgeData? = null,
    val titleText: String = "",
) : OverlayData

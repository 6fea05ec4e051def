/*
 * Overlay data for a description overlay: type and rating status are required, while the texts
 * default to empty, the extra meta items to an empty array, both flags to false and the action
 * icon to null.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsDescriptionOverlay
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

data class DescriptionOverlayData(
    val typeIn: DsDescriptionOverlay.Type.BaseType,
    val ratingStatusIn: DsDescriptionOverlay.RatingStatus.BaseRatingStatus,
    val title: String = "",
    val metaRating: String = "",
    val meta: String = "",
    val extraMetaItems: ImmutableArray<String> = ImmutableArray(emptyArray()),
    val withActionIcon: Boolean = false,
    val isSelected: Boolean = false,
    val actionCaption: String = "",
    val actionRightIcon: SoleaItem? = null,
) : OverlayData

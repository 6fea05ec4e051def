/*
 * Carries everything a status overlay needs to render, as one OverlayData variant.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsStatusOverlay
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Only size, style, imageUrl, title and progress must be given; subtitle, badge and button fields
 * default to null, the image stub is off and the progress bar is on.
 */
data class StatusOverlayData(
    val size: DsStatusOverlay.Size.BaseSize,
    val style: DsStatusOverlay.Style.BaseStyle,
    val imageUrl: String,
    val title: String,
    val progress: Int,
    val subtitle: String? = null,
    val textBadgeText: String? = null,
    val textBadgeStyle: DsTextBadge.Style.BaseStyle? = null,
    val textBadgeIcon: SoleaTypedItem? = null,
    val buttonSoleaItem: SoleaItem? = null,
    val showImageStubIfImageBlank: Boolean = false,
    val showProgressBar: Boolean = true,
) : OverlayData

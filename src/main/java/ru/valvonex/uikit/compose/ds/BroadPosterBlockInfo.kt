/*
 * Bundles what a broad poster block displays: the poster with optional badges and overlays,
 * titles, captions, details, icons, a control button, progress and meta settings. Texts default to
 * empty strings and optional parts to null; the secondary constructor sets only the poster,
 * details and meta settings.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * As a data class, equality covers every primary-constructor field, so changing any one, progress
 * included, gives an unequal value.
 */
@Immutable
data class BroadPosterBlockInfo(
    val posterUrl: String,
    val posterTextBadgeData: TextBadgeData? = null,
    val posterOverlayData: ImmutableArray<OverlayData>? = null,
    val title: String = "",
    val titleIcon: SoleaItem? = null,
    val extra: String = "",
    val auxCaption: String = "",
    val auxInfo: String = "",
    val posterAuxTextBadgeData: TextBadgeData? = null,
    val details: String = "",
    val footer: String = "",
    val icon: SoleaItem? = null,
    val simpleControlButtonText: String = "",
    val simpleControlButtonIcon: SoleaItem? = null,
    val withContextMenuButton: Boolean = false,
    val progress: Float? = null,
    val metaSettings: BroadPosterBlockMetaSettings = BroadPosterBlockMetaSettings()
) {
    /** A poster with its content's description, shown in the details line. */
    constructor(
        posterUrl: String,
        description: String,
        metaSettings: BroadPosterBlockMetaSettings = BroadPosterBlockMetaSettings(),
    ) : this(posterUrl = posterUrl, details = description, metaSettings = metaSettings)
}

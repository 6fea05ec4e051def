/*
 * Bundles a select overlay's composition and type, both defaulting to the avatar variants, with a
 * required item; implements OverlayData.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsSelectOverlay
import ru.valvonex.uikit.utils.SoleaItem

data class SelectOverlayData(
    val composition: DsSelectOverlay.Composition.BaseComposition = DsSelectOverlay.Composition.Avatar,
    val type: DsSelectOverlay.Type.BaseType = DsSelectOverlay.Type.SelectAvatarSmall,
    val soleaItem: SoleaItem,
) : OverlayData

/*
 * Groups the type, variant, width, status and poster extras mode that configure a broad poster
 * block.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsPoster

/**
 * Status and extras mode default to Default and Alo.Narrow, so only the other three must be given.
 */
@Immutable
data class BroadPosterBlockSettings(
    val type: DsBroadPosterBlock.Type.BaseType,
    val variant: DsBroadPosterBlock.Variant.BaseVariant,
    val width: Dp,
    val status: DsBroadPosterBlock.Status.BaseStatus = DsBroadPosterBlock.Status.Default,
    val posterExtrasMode: DsPoster.ExtrasMode.BaseExtrasMode = DsPoster.ExtrasMode.Alo.Narrow,
)

/*
 * Immutable OverlayData variant that bundles download progress, the related item, loader style,
 * size and mode, and a click callback.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.uikit.utils.SoleaItem

internal data class DownloadingOverlayData(
    val progress: Float,
    val soleaItem: SoleaItem,
    val loaderStyle: DsLoader.Style.BaseStyle,
    val loaderSize: DsLoader.Size.BaseSize,
    val loaderMode: DsLoader.Mode.BaseMode,
    val onClick: () -> Unit
) : OverlayData

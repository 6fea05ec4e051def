/*
 * Immutable description of one simple control button preview: caption, icon, style and size with
 * their display names, optional loader and status indicators, and an optional background color
 * override.
 */
package ru.valvonex.uikit.compose.ds.simplecontrolbutton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
class PreviewItem(
    val captionText: String,
    val iconName: SoleaTypedItem?,
    val style: DsSimpleControlButton.Style.BaseStyle,
    val size: DsSimpleControlButton.Size.BaseSize,
    val sizeName: String,
    val styleName: String,
    val loaderMode: DsLoader.Mode.BaseMode? = null,
    val statusLoaderMode: DsLoader.Mode.BaseMode? = null,
    val statusIconName: SoleaTypedItem? = null,
    val statusIconColorKey: SoleaColors? = null,
    val overridenBackgroundColor: Color? = null,
)

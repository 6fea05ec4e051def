/*
 * Holds the display settings for an informer: title and extra text, flags for the close icon and
 * the button, and optional button text, size, style, icons and icon colour. @JvmOverloads gives
 * Java callers constructors that use the defaults.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
data class DsKitInformerParameters @JvmOverloads constructor(
    val titleText: String = "",
    val extraText: String = "",
    val showCloseIcon: Boolean = true,
    val showButton: Boolean = true,
    val buttonText: String? = null,
    val buttonSize: DsButton.Size.BaseSize? = null,
    val buttonStyle: DsButton.Style.BaseStyle? = null,
    val iconToTheStart: SoleaTypedItem? = null,
    val iconClose: SoleaTypedItem? = null,
    val iconSoleaColor: SoleaColors? = null,
)

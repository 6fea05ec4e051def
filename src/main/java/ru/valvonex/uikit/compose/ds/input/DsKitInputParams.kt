/*
 * Bundles the style, type and icon type that configure one input; @Immutable marks it stable for
 * Compose.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsInput

@Immutable
data class DsKitInputParams(
    val style: DsInput.Style.BaseStyle,
    val type: DsInput.Type.BaseType,
    val iconType: DsInput.IconType.BaseIconType,
)

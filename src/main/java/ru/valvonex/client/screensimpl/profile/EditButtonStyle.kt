/*
 * Immutable holder for an edit button's width, text alignment, size and optional string resource
 * id for its text.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

import ru.valvonex.dskt.generated.organism.DsButton

@Immutable
internal class EditButtonStyle1(
    val width: Dp,
    val textAlign: DsButton.TextAlign.BaseTextAlign,
    val size: DsButton.Size.BaseSize,
    @StringRes val textId: Int?
)

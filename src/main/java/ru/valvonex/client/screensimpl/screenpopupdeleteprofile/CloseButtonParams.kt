/*
 * Immutable set of close-button settings: the icon, a top padding that is 0.dp unless given, and
 * the control size, chosen per screen width by the caller.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

@Immutable
internal data class CloseButtonParams(
    val iconName: SoleaTypedItem,
    val paddingTop: Dp = 0.dp,
    val size: DsSimpleControlButton.Size.BaseSize,
)

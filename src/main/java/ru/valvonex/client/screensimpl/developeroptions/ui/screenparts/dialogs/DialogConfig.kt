/*
 * The border and colours that the A/B test and edit-text dialog wrappers pass to their dialogs.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor

object DialogConfig {
    val BORDER = BorderStroke(width = 1.dp, color = DsColor.axum.color)
    val CONTAINER_COLOR = DsColor.moroni.color
    val TEXT_COLOR = DsColor.erbil.color
}

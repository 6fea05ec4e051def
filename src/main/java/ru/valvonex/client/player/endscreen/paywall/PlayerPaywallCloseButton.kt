/*
 * Draws the paywall close icon at the top end of the enclosing ConstraintLayout and calls onClose
 * when it is tapped.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.combinedClickable

@Composable
internal fun ConstraintLayoutScope.PlayerPaywallCloseButton(
    painter: LoadableBmpPainter,
    onClose: () -> Unit,
    closeRef: ConstrainedLayoutReference,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .recomposeTrafficLight()
            .combinedClickable(
                onClick = {
                    onClose()
                },
            )
            .semantics {
                // The icon has no content description, so UI tests find it by this tag.
                testTag = "PaywallClose"
            }
            .constrainAs(closeRef) {
                // The -8dp top margin plus the 12dp top padding below leaves the icon 4dp under
                // the parent's top. Padding comes after constrainAs, so it insets the image within
                // its constrained box, including 16dp from the end.
                top.linkTo(
                    anchor = parent.top,
                    margin = (-8).dp,
                )
                end.linkTo(anchor = parent.end)
            }.padding(top = 12.dp, end = 16.dp),
    )
}

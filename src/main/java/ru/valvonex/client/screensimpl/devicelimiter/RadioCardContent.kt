/*
 * Supplies content for a given ConstraintLayoutScope: the same centred divider title between two
 * 1dp lines as LimiterLazyItem, but emitted into a scope owned by the caller. Each call writes
 * contentTracker, resets the scope and creates fresh refs before placing the three children, so
 * the order of those first steps matters.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.ds.DsKitTextView

class RadioCardContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen,
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Clearing the scope before createRefs makes each composition start with new refs rather
        // than adding to those of the previous pass.
        scope.reset()
        // The names follow LimiterLazyItem's: description is the right-hand line.
        val (divider, description, radioTitle) = scope.createRefs()

        // constrainAs is only reachable inside the scope, hence the with block.
        with(scope) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(DsColor.dublin.color, RectangleShape)
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        end.linkTo(radioTitle.start)
                        centerVerticallyTo(radioTitle)
                        // Fills the gap between the parent's start and the title's padded start,
                        // so a wider title shortens both lines equally.
                        width = Dimension.fillToConstraints
                    },
            )

            DsKitTextView(
                text = limiterState.value.dividerTitle,
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .constrainAs(radioTitle) {
                        top.linkTo(parent.top)
                        // Only the title is tied to the parent's top; both lines are centred
                        // vertically on it instead.
                        centerHorizontallyTo(parent)
                    },
                testTag = screen.formatTestTag("radioCardTitle"),
            )

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(DsColor.dublin.color, RectangleShape)
                    .constrainAs(description) {
                        start.linkTo(radioTitle.end)
                        end.linkTo(parent.end)
                        centerVerticallyTo(radioTitle)
                        width = Dimension.fillToConstraints
                    },
            )
        }
    }

}

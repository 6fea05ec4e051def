/*
 * Builds the divider row, a one-dp line, the divider title and a second line, inside a
 * ConstraintLayout scope. Each composition rebuilds the refs and constraints from scratch. Once
 * the composition is applied, it snapshots the scope into a RawConstraintSet: the first snapshot
 * fills both startState and endState, and every later one is sent through the channel.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Content of the divider row: the divider title between two horizontal lines,
 * laid out in a ConstraintLayout.
 */
internal class DeviceLimiterConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing this state on every composition invalidates any measure pass that read it, so
        // the row is measured again after its content changes.
        contentTracker.value = Unit

        // Only an Unknown source is overwritten, so a source that was already set stays as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears what the previous composition put into the scope, so the refs and constraints
        // below are built afresh each time.
        scope.reset()
        with(scope) {
            val (title1Ref, title2Ref, titleRef) = createRefs()

            // The left line runs from the parent start to the title start and stretches to fill
            // that gap. In a 300dp row with a centred 100dp title, including its 12dp padding on
            // each side, the line is 100dp wide.
            Spacer(Modifier.height(1.dp).background(DsColor.dublin.color, RectangleShape).constrainAs(title1Ref) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(titleRef.start)
                width = Dimension.fillToConstraints
            })
            DsKitTextView(
                font = DsTypo.kleodora,
                tag = screen.formatTestTag("radioCardTitle"),
                text = limiterState.value.dividerTitle,
                color = DsColor.dublin.color,
                modifier = Modifier.padding(horizontal = 12.dp).constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            )
            Spacer(Modifier.height(1.dp).background(DsColor.dublin.color, RectangleShape).constrainAs(title2Ref) {
                start.linkTo(titleRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            })
        }

        SideEffect {
            val localStartState = startState.value
            val localEndState = endState.value
            // Cloned so that the sent set is kept apart from the scope, which is reset and
            // refilled on the next composition.
            val state = RawConstraintSet(scope.containerObject.clone())

            // Once both states exist, later sets go out through trySend, which does not suspend
            // inside this non-suspending callback.
            if (localStartState != null && localEndState != null) {
                channel.trySend(state)
            } else {
                // On the first run both states get the same set, so start and end agree until a
                // later set arrives.
                startState.value = state
                endState.value = startState.value
            }
        }
    }
}

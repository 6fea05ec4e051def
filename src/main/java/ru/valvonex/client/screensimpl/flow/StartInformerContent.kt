/*
 * Draws the start informer inside a ConstraintLayout and reports its constraints back to the
 * caller. Each invocation writes the content tracker, claims the composition source if it is still
 * unknown, and resets the shared scope. It then composes an icon, a title, a subtitle and a close
 * button linked by constraints. After the pass is applied, a snapshot of the scope's constraints
 * either seeds the start and end states or is sent through the channel, and tapping close animates
 * the dismiss state.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

class StartInformerContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val screen: FlowScreen,
    private val dismissState: DismissState,
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        @Suppress("NAME_SHADOWING") val contentTracker = contentTracker
        // Writing the tracker during composition invalidates whatever reads it, such as the
        // measure policy that reads the same state, so every recomposition here leads to a new
        // measure pass.
        contentTracker.value = Unit
        @Suppress("NAME_SHADOWING") val compositionSource = compositionSource
        // The source is only set while it is still Unknown, so a source already chosen elsewhere
        // is left as it was.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        @Suppress("NAME_SHADOWING") val scope = scope
        // Resetting before createRefs clears what the previous pass recorded, so each
        // recomposition builds its four references and constraints afresh.
        scope.reset()
        with(scope) {
            val (
                startIcon,
                title,
                subtitle,
                close
            ) = createRefs()
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(
                    SoleaTypedItem.multiseries_20,
                    SoleaColors.white,
                ),
                1.0f,
            ) { painter ->
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(startIcon) {
                            // The icon pins the layout to the parent's top-left corner, and the
                            // texts are positioned off it.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                )
            }
            DsKitTextView(
                DsTypo.clymenti,
                DsColor.sofia.color,
                screen.formatTestTag("StartInformerTitle"),
                Modifier
                    .width(248.dp)
                    .constrainAs(title) {
                        top.linkTo(startIcon.top)
                        // The title shares the icon's top and starts 8dp past its end, so with the
                        // fixed 248dp width its right edge lies 256dp past the icon.
                        start.linkTo(startIcon.end, 8.dp)
                    },
                text = stringResource(R.string.flow_start_informer_title),
            )
            DsKitTextView(
                DsTypo.kleodora,
                DsColor.sofia.color,
                screen.formatTestTag("StartInformerSubtitle"),
                Modifier
                    .width(248.dp)
                    .constrainAs(subtitle) {
                        // The subtitle is left-aligned with the title and sits 4dp below its
                        // bottom, so a title that wraps onto more lines pushes it down.
                        start.linkTo(title.start)
                        top.linkTo(title.bottom, 4.dp)
                    },
                text = stringResource(R.string.flow_start_informer_subtitle),
            )
            // The click handler cannot suspend, so the suspending dismiss animation is launched in
            // a scope remembered across recompositions.
            val coroutineScope = rememberCoroutineScope()
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(
                    SoleaTypedItem.closeCircle_20,
                    SoleaColors.whiteBana,
                ),
                1.0f,
            ) { painter ->
                Image(
                    painter = painter,
                    "",
                    modifier = Modifier.combinedClickable(
                        onClick = {
                            coroutineScope.launch {
                                // Drives the caller's dismiss state to DismissedToEnd, as though
                                // the informer were swiped toward its end.
                                dismissState.animateTo(DismissValue.DismissedToEnd)
                            }
                        },
                    ).semantics { testTag = "FlowStartInformerClose" }
                        .constrainAs(close) {
                            // The -8dp margin lifts the close button 8dp above the parent's top
                            // edge, against the parent's end.
                            top.linkTo(
                                anchor = parent.top,
                                margin = (-8).dp,
                            )
                            end.linkTo(parent.end)
                        },
                )
            }
            SideEffect {
                // This runs after the composition is applied, so the clone captures the
                // constraints from all four constrainAs blocks, and the next reset of the scope
                // does not change it.
                val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
                val start = start
                val end = end
                // When either state is still null, both are set to the same snapshot. Once both
                // are set, each later snapshot goes only through the channel, and the states are
                // not touched here.
                if (start.value == null || end.value == null) {
                    start.value = rawConstraintSet
                    end.value = start.value
                } else {
                    // trySend returns at once without suspending, and its result is not checked.
                    channel.trySend(rawConstraintSet)
                }
            }
        }
    }
}

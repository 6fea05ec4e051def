/*
 * Renders an audio player card that the user can swipe away, along with an animated placeholder
 * that matches the card's layout. AudioContainer wraps the card in SwipeToDismiss and turns any
 * completed swipe into a Dismiss event. The card's content comes from AudioContainerRow, which
 * shows WatchPlankStub while the state is loading. Tablet mode is read on each composition and
 * enlarges paddings and element sizes throughout.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.client.appcore.entity.model.TabBarContainerEvent
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.tabbarcontainer.TabBarContainerAudioPlayerState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.isTabletMode

/**
 * Needs the ExperimentalMaterialApi opt-in because SwipeToDismiss and rememberDismissState are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AudioContainer(
    state: TabBarContainerAudioPlayerState,
    isBlurEnabled: Boolean,
    blurState: BlurState,
    fireEvent: (TabBarContainerEvent) -> Unit,
    modifier: Modifier
) {
    // confirmStateChange returns true for every target value, so any swipe that passes the
    // threshold settles in a dismissed value instead of snapping back to Default.
    val dismissValue = rememberDismissState(
        confirmStateChange = { true }
    )
    // The effect is keyed on currentValue, so it restarts each time the settled value changes. It
    // fires Dismiss only for DismissedToStart or DismissedToEnd, so the first composition at
    // Default sends nothing.
    LaunchedEffect(dismissValue.currentValue) {
        if (dismissValue.currentValue != DismissValue.Default) {
            fireEvent(TabBarContainerEvent.Dismiss)
        }
    }

    // Read once here and passed down, so the row uses the same size choice as this padding.
    val isTabletMode = isTabletMode()
    val locals = LocalScreen.current

    // Start, end and bottom insets are 32dp on tablet and 16dp otherwise, with no top padding. The
    // background slot is empty, so nothing appears behind the card while it is dragged.
    // dismissContent runs in RowScope, which is why AudioContainerRow is a RowScope extension.
    SwipeToDismiss(
        state = dismissValue,
        modifier = modifier.padding(
            start = if (isTabletMode) 32.dp else 16.dp,
            end = if (isTabletMode) 32.dp else 16.dp,
            bottom = if (isTabletMode) 32.dp else 16.dp,
        ).testTag("TabBarContainerAudioPlayerSwipeToDismiss"),
        background = {

        },
        dismissContent = {
            AudioContainerRow(
                state,
                locals,
                fireEvent,
                isTabletMode,
                isBlurEnabled,
                blurState
            )
        }
    )
}

/**
 * Placeholder with the same layout as the loaded card: a square poster stub, a weighted column of
 * title and subtitle stubs, a 36dp play button stub, and a 2dp progress stub laid over the bottom
 * edge. Each stub's key comes from passing a fixed identifier through locals.
 */
@Composable
fun WatchPlankStub(
    locals: (String) -> String,
    action: () -> Unit,
    modifier: Modifier
) {
    val isTabletMode = isTabletMode()
    // combinedClickable sits on the outer Box, so a tap anywhere on the placeholder, including
    // over the progress stub, runs action.
    val clickableModifier = modifier.combinedClickable(handler = describedInteractionHandler("", null, action))
    Box(clickableModifier) {
        Row(
            Modifier.recomposeTrafficLight()
                .fillMaxSize()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Poster stub is a 56dp square on tablet and 40dp on phone.
            DsKitStub(
                modifier = Modifier.recomposeTrafficLight().size(if (isTabletMode) 56.dp else 40.dp),
                roundingMode = DsStub.RoundingMode.Fich(),
                isAnimated = true,
                keyStub = locals("MiniPlayerPoster_stub"),
            )

            // weight(1f) gives the text column all the width left between the poster and the play
            // button stub.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.recomposeTrafficLight()
                    .wrapContentHeight()
                    .padding(start = 12.dp, top = if (isTabletMode) 4.dp else 2.dp)
                    .weight(1f)
            ) {
                // Height comes from a typography token converted to dp: amete line height on
                // tablet, helia size on phone. The bottom padding falls inside that height, so the
                // visible bar is 4dp or 2dp shorter than the token.
                DsKitStub(
                    modifier = Modifier.recomposeTrafficLight()
                        .height((if (isTabletMode) DsTypo.amete.lineHeight else DsTypo.helia.size).dp).fillMaxWidth().padding(bottom = if (isTabletMode) 4.dp else 2.dp),
                    roundingMode = DsStub.RoundingMode.Fich(),
                    isAnimated = true,
                    keyStub = locals("MiniPlayerTitle_stub"),
                )

                // Sized by the same rule as the title, using metioche line height on tablet and
                // kleodora size on phone.
                DsKitStub(
                    modifier = Modifier.recomposeTrafficLight()
                        .height((if (isTabletMode) DsTypo.metioche.lineHeight else DsTypo.kleodora.size).dp).fillMaxWidth().padding(bottom = if (isTabletMode) 4.dp else 2.dp),
                    roundingMode = DsStub.RoundingMode.Fich(),
                    isAnimated = true,
                    keyStub = locals("MiniPlayerSubtitle_stub"),
                )
            }

            DsKitStub(
                modifier = Modifier.recomposeTrafficLight().padding(start = 12.dp).size(36.dp),
                roundingMode = DsStub.RoundingMode.Fich(),
                isAnimated = true,
                keyStub = locals("MiniPlayerPlayPauseButton_stub"),
            )
        }

        // This is a second child of the Box rather than of the Row, so align(BottomCenter) places
        // it over the row's bottom edge. Unlike the other stubs, it passes no roundingMode.
        DsKitStub(
            modifier = Modifier.recomposeTrafficLight().fillMaxWidth().height(2.dp).align(Alignment.BottomCenter),
            isAnimated = true,
            keyStub = locals("MiniPlayerProgress_stub")
        )
    }

}

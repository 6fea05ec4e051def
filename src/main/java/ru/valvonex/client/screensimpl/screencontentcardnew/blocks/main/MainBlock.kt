/*
 * Lays out a content card's main block in a ConstraintLayout with three parts: an actions row, a
 * text info block and a buttons block. Each part is drawn only when its state is non-null. Screen
 * width chooses the arrangement: from 880dp the actions are pinned to the top end and the text
 * info to the top start, while narrower screens stack the text info under the actions. The buttons
 * always sit below the text info. The container and the text info animate size changes over 150ms.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks.main

import androidx.compose.animation.core.EaseInOut
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.newcontentcard.actions.NewActionsBlockState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.models.screen.state.newcontentcard.main.NewMainBlockState
import ru.valvonex.uikit.compose.animateContentSizeIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported

@Composable
fun MainBlock(
    actionsBlockState: NewActionsBlockState?,
    mainBlockState: NewMainBlockState?,
    buttonsBlockState: NewButtonsBlockState?,
    startState: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    // This one width value drives both the layout choice and the text info's top padding, so all
    // breakpoints are measured against it.
    val windowWidth = screenWidthDp()
    // From 880dp the actions sit at the top end, beside the text info
    val isLargeScreen = windowWidth >= 880.dp

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSizeIfSupported(tweenIfSupported<IntSize>(durationMillis = 150, easing = EaseInOut))
    ) {
        // The references are created up front, before any block is drawn, so that later blocks can
        // link to them by name.
        val (actionsRef, textInfoRef, buttonsRef) = createRefs()

        // Actions
        actionsBlockState?.let {
            ActionsBlock(
                actionsBlockState = actionsBlockState,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(actionsRef) {
                        if (isLargeScreen) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        } else {
                            // On narrower screens only the vertical edge is linked here; no
                            // horizontal link is set for the actions.
                            top.linkTo(parent.top)
                        }
                    }
            )
        }
        // MainInfo
        mainBlockState?.let {
            TextInfoBlock(
                mainContent = mainBlockState,
                startState = startState,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .padding(
                        top = when {
                            // Padding follows three width bands, checked top to bottom. For
                            // example, 900dp gives 40dp, 700dp gives 24dp, and 500dp gives 20dp.
                            isLargeScreen -> 40.dp
                            windowWidth >= 600.dp -> 24.dp
                            else -> 20.dp
                        }
                    )
                    .constrainAs(textInfoRef) {
                        if (isLargeScreen) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        } else {
                            // In the stacked arrangement the text info starts below the actions.
                            // Linking both its start and end to the parent centres it
                            // horizontally.
                            top.linkTo(actionsRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    }
                    .animateContentSizeIfSupported(tweenIfSupported<IntSize>(durationMillis = 150, easing = EaseInOut))
                ,
            )
        }
        // Buttons
        buttonsBlockState?.let {
            ButtonsBlock(
                state = buttonsBlockState,
                startState = startState,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .conditional(isLargeScreen) {
                        // On large screens the buttons get a fixed 496dp width.
                        width(496.dp)
                    }
                    .padding(top = 20.dp)
                    .constrainAs(buttonsRef) {
                        // The top link, together with the 20dp padding, keeps the buttons a fixed
                        // gap below the text info in both arrangements.
                        top.linkTo(textInfoRef.bottom)
                        if (isLargeScreen) {
                            start.linkTo(textInfoRef.start)
                        } else {
                            // Below 880dp the buttons are bounded by both parent edges.
                            // fillToConstraints then stretches them across that whole span.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        width = Dimension.fillToConstraints
                    },
            )
        }
    }
}

/*
 * Lays out the Svpk result screen and centres its main and bottom blocks vertically. The blocks
 * report their heights through onSizeChanged into remembered state, and the next composition uses
 * those heights to split the leftover height between a top spacer and the gap between the blocks.
 * The same heights decide whether the bottom block gets showImage set. The caller owns the mutable
 * flags: the block callbacks set showCloseButton, which reveals a close button overlaid at the top
 * end of the box. When isNoOfferMobile is set, the column neither scrolls nor has a top spacer.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsStartAnimationState
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState
import ru.valvonex.models.screen.state.supervpk.SvpkResultsState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * Основной контент экрана: главный блок, нижний блок и кнопка закрытия.
 */
@Composable
internal fun BoxWithConstraintsScope.SvpkResultScreenContent(
    screen: SvpkResultScreen,
    density: Density,
    state: State<SvpkResultsState>,
    noOfferBlock: Boolean,
    screenHeightPx: Float,
    threshold: Double,
    isNoOfferMobile: MutableState<Boolean>,
    scroll: ScrollState,
    showCloseButton: MutableState<Boolean>,
    isBottomBlockVisible: MutableState<Boolean>,
    shrinkApplied: MutableState<Boolean>,
    startStopState: State<OnStartStopScreenState>,
    videoState: State<SuperVpkResultsVideoState>,
    animationState: State<SuperVpkResultsStartAnimationState>,
    isTablet: Boolean,
    itemWidth: Dp,
) {
    // Rounds the box's maximum height to whole pixels so it can be compared with the integer
    // heights that onSizeChanged reports.
    val maxHeightPx = with(density) { maxHeight.roundToPx() }
    // Both heights start at 0, so the first frame treats the whole height as free space until the
    // first measurement triggers recomposition.
    var mainHeightPx by remember { mutableIntStateOf(0) }
    var bottomHeightPx by remember { mutableIntStateOf(0) }

    // Свободное место делится между верхним отступом и отступом между блоками.
    val freeSpacePx = (maxHeightPx - mainHeightPx - bottomHeightPx).coerceAtLeast(0)
    // For example, with 2000 px available, a 1200 px main block and a 500 px bottom block, 300 px
    // are free, giving 150 above and 150 between; with 301 px free, the odd pixel goes to the gap.
    // If the blocks overflow, both spacers are 0 and the column scrolls.
    val topSpacerPx = freeSpacePx / 2
    val betweenSpacerPx = freeSpacePx - topSpacerPx

    // While the condition below holds, this value only ever changes from true to false, so once
    // cleared it stays false for the life of the composition.
    var showImage by remember { mutableStateOf(true) }
    if (state.value.isSlow && !noOfferBlock) {
        // Если нижний блок перестал помещаться под главным, картинка больше не показывается.
        if (showImage) {
            // With 2000 px available and a 1200 px main block, a bottom block of 799 px keeps the
            // image, while one of 800 px clears it.
            showImage = bottomHeightPx < maxHeightPx - mainHeightPx
        }
    } else {
        // This branch compares against the screen height, not the box height. With screenHeightPx
        // 2000 and threshold 0.6, a main block up to 1200 px keeps the image, and it can switch
        // back on later.
        showImage = mainHeightPx <= screenHeightPx * threshold
    }

    // Providing null as the overscroll factory removes the overscroll effect from the scrollable
    // column below.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        Column(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxSize()
                .then(
                    if (isNoOfferMobile.value) {
                        Modifier.recomposeTrafficLight()
                    } else {
                        Modifier.recomposeTrafficLight().verticalScroll(scroll)
                    },
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (!isNoOfferMobile.value) {
                Spacer(Modifier.recomposeTrafficLight().height(with(density) { topSpacerPx.toDp() }))
            }
            // The block's measured height feeds mainHeightPx. Its callback shows the close button
            // only when there is no offer block.
            screen.MainBlock(
                state,
                isBottomBlockVisible,
                shrinkApplied,
                startStopState,
                { if (noOfferBlock) showCloseButton.value = true },
                videoState,
                animationState,
                Modifier
                    .recomposeTrafficLight()
                    .conditional(isTablet, { width(itemWidth) }, { fillMaxWidth() })
                    .onSizeChanged { mainHeightPx = it.height },
            )
            // Without an offer block, both the gap spacer and the bottom block are left out, so
            // bottomHeightPx is no longer updated.
            if (!noOfferBlock) {
                Spacer(Modifier.recomposeTrafficLight().height(with(density) { betweenSpacerPx.toDp() }))
                // On a tablet the bottom block has a fixed width of 512 dp. Otherwise it takes the
                // full screen width.
                val bottomWidth = if (isTablet) 512.dp else screenWidthDp()
                // The bottom block shares the column's scroll state. Its callback always shows the
                // close button.
                screen.BottomBlock(
                    state,
                    isBottomBlockVisible,
                    scroll,
                    { showCloseButton.value = true },
                    bottomWidth,
                    showImage,
                    Modifier
                        .recomposeTrafficLight()
                        .onSizeChanged { bottomHeightPx = it.height },
                )
            }
        }
        // The close button sits in the box's top-end corner, pushed below the status bar. It fades
        // in while scaling up from 0.8, and tweenIfSupported(500) supplies the spec for both
        // animations.
        AnimatedVisibilityIfSupported(
            showCloseButton.value,
            Modifier
                .recomposeTrafficLight()
                .padding(top = statusBarHeightDp().dp)
                .align(Alignment.TopEnd),
            fadeIn(tweenIfSupported(500)) + scaleIn(tweenIfSupported(500), initialScale = 0.8f),
        ) {
            CloseButton(screen, isTablet)
        }
    }
}

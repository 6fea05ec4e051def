/*
 * A function object used as animated content for one player page. It builds a full-size modifier
 * that draws a gradient over its content and creates the favourite, description, seasons and info
 * click callbacks. It then hands these, with the page's state holders, to the screen's
 * PlayerOverlay. The gradient and each callback are wrapped in remember, keyed on the values they
 * capture, so they are rebuilt only when those inputs change. The favourite callback updates three
 * shared MutableState flags before it sends its event.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState

private class VerticalSeriesCardPlayerOverlay(
    private val gradients: Array<Pair<Float, Color>>,
    private val isMobileWithLargeScreen: Boolean,
    private val localConstants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    private val screen: VerticalSeriesPlayerScreen,
    private val boxScope: BoxScope,
    private val item: VerticalSeriesPlayerItemState,
    private val rememberedCurrentPage: Int,
    private val playPauseState: State<PlayPauseState>,
    private val playerPositionState: State<VerticalSeriesPlayerPositionState>,
    private val itemIndex: Int,
    private val itemsCount: Int,
    private val isThisPageCurrent: Boolean,
    private val userInteraction: MutableState<Boolean>,
    private val verticalSeriesFavouriteState: State<VerticalSeriesFavouriteState>,
    private val isFavoriteClickedByUser: MutableState<Boolean>,
    private val isFavoriteChecked: MutableState<Boolean>,
    private val informerIsVisible: MutableState<Boolean>,
    private val locals: ScreenLocals,
    private val keepControlsUp: MutableState<Boolean>,
    private val onScrollToNextPage: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animationScope: AnimatedVisibilityScope,
        composer: Composer,
        flags: Int,
    ) {
        // Modifiers apply in chain order, so the debug marker comes before fillMaxSize and the
        // gradient drawing added below.
        val fullSizeModifier = Modifier
            .recomposeTrafficLight()
            .then(Modifier.fillMaxSize())
        // The draw block from playerGradient is remembered against gradients,
        // isMobileWithLargeScreen and localConstants. Arrays compare by reference, so passing a
        // new array instance rebuilds it even when its contents are the same.
        val playerGradientModifier = fullSizeModifier.drawWithContent(
            remember(
                gradients,
                isMobileWithLargeScreen,
                localConstants,
            ) {
                playerGradient(
                    gradients,
                    isMobileWithLargeScreen,
                    localConstants,
                )
            }
        )
        // The keys are the state holders themselves, not their values, so toggling a flag does not
        // recreate the lambda; it reads .value at click time.
        val onFavoriteClick: () -> Unit = remember(
            isFavoriteClickedByUser,
            isFavoriteChecked,
            informerIsVisible,
            locals,
            itemIndex,
        ) {
            {
                // Marks this change as user-driven before the checked flag flips.
                isFavoriteClickedByUser.value = true
                // Toggles the local flag, for example false becomes true.
                isFavoriteChecked.value = !isFavoriteChecked.value
                // The informer follows the new checked value: it is shown after checking and
                // hidden after unchecking.
                informerIsVisible.value = isFavoriteChecked.value
                // The event is sent only after the local flags have changed, and it carries only
                // this page's itemIndex.
                locals.event(VerticalSeriesPlayerScreenEvents.AddRemoveFavouritesClickEvent(itemIndex))
            }
        }
        // This callback and the two after it only send an event tagged with itemIndex, so they are
        // rebuilt only when locals or itemIndex change.
        val onDescriptionClicked: () -> Unit = remember(locals, itemIndex) {
            {
                locals.event(
                    VerticalSeriesPlayerScreenEvents.ShowDescriptionClickEvent(
                        itemIndexCurrentPlayer = itemIndex,
                    )
                )
            }
        }
        val onSelectionClicked: () -> Unit = remember(locals, itemIndex) {
            {
                locals.event(
                    VerticalSeriesPlayerScreenEvents.ShowSeasonsClickEvent(
                        itemIndexCurrentPlayer = itemIndex,
                    )
                )
            }
        }

        val onInfoClicked: () -> Unit = remember(locals, itemIndex) {
            {
                locals.event(
                    VerticalSeriesPlayerScreenEvents.ShowInfoClickEvent(
                        itemIndexCurrentPlayer = itemIndex,
                    )
                )
            }
        }

        // PlayerOverlay is called through with(screen); it gets the gradient modifier, the
        // remembered callbacks, and keepControlsUp passed as keepUp.
        with(screen) {
            PlayerOverlay(
                boxScope = boxScope,
                item = item,
                rememberedCurrentPage = rememberedCurrentPage,
                localConstants = localConstants,
                playPause = playPauseState,
                playerPositionState = playerPositionState,
                itemIndex = itemIndex,
                itemsCount = itemsCount,
                isThisPageCurrent = isThisPageCurrent,
                userInteraction = userInteraction,
                verticalSeriesFavouriteState = verticalSeriesFavouriteState,
                onFavoriteClick = onFavoriteClick,
                onDescriptionClicked = onDescriptionClicked,
                onSelectionClicked = onSelectionClicked,
                onInfoClicked = onInfoClicked,
                keepUp = keepControlsUp,
                onScrollToNextPage = onScrollToNextPage,
                modifier = playerGradientModifier,
            )
        }
    }
}

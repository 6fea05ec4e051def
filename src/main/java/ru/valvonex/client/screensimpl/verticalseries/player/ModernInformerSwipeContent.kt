/*
 * Puts the informer row inside SwipeToDismiss, driven by a dismissState the caller owns, so the
 * caller decides what a swipe-away does. The empty background leaves nothing drawn under the card
 * while it moves. All other arguments pass through unchanged.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.uikit.compose.isTabletMode

@Composable
internal fun AnimatedVisibilityScope.ModernInformerSwipeContent(
    dismissState: DismissState,
    screen: VerticalSeriesPlayerScreen,
    icon: String,
    title: String,
    subtitle: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    localScreen: ScreenLocals,
    informerType: VerticalSeriesInformer,
    testTag: String,
    triggeredShowingStartInformerDelegate: MutableState<Boolean>
) {
    // Read once here and passed down as a plain Boolean.
    val isTablet = isTabletMode()
    SwipeToDismiss(
        state = dismissState,
        background = {},
        dismissContent = {
            ModernInformerRowContent(
                screen, icon, title, subtitle, buttonTitle,
                onButtonClick, localScreen, informerType, isTablet, testTag, triggeredShowingStartInformerDelegate)
        },
    )
}

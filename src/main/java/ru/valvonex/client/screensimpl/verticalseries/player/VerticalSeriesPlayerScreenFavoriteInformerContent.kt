/*
 * Draws a swipe-dismissable informer about removing an item from favourites and hides it again on
 * its own after three seconds. Two caller-owned MutableState flags control visibility. The timer
 * clears both flags, and the caller's DismissState drives the swipe. On tablets the informer is
 * capped at 288 dp wide; on other devices it fills the width. Its padding comes from the screen's
 * vertical-series constants. Tapping the informer runs the supplied onClick.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.organism.DsInformer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.ds.DsKitInformerNew
import ru.valvonex.uikit.compose.ds.DsKitInformerParametersNew

/**
 * Holds the visibility flags and dismiss state by reference. Writes made here reach whoever
 * created them, and nothing here resets them to true.
 */
internal class VerticalSeriesPlayerScreenFavoriteInformerContent(
    private val informerIsVisible: MutableState<Boolean>,
    private val favoriteInformerDismissState: DismissState,
    private val showDelegate: MutableState<Boolean>,
    private val screen: VerticalSeriesPlayerScreen,
    private val onClick: () -> Unit,
    private val testTag: String,
) {
    /**
     * The scope parameter is required by the call signature but is not read in the body.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Hide the informer automatically after a few seconds
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the timer starts once when this content enters composition. It is
            // cancelled if the content leaves composition before three seconds pass.
            delay(3000L)
            // Both flags are cleared together, so the delegate and the informer stop showing in
            // the same step.
            showDelegate.value = false
            informerIsVisible.value = false
        }
        // Read once per composition and used below to pick between a width cap and full width.
        val isTablet = isTabletMode()
        // The background slot is empty, so nothing shows behind the informer while it is dragged.
        SwipeToDismiss(
            state = favoriteInformerDismissState,
            background = {},
            dismissContent = {
                DsKitInformerNew(
                    item = DsKitInformerParametersNew(
                        iconRes = SoleaTypedItem.favoriteRemove_20.nameAndSize,
                        text = stringResource(R.string.vertical_series_player_favorite_informer_text),
                        actionListener = onClick,
                    ),
                    testTag = testTag,
                    emulation = DsInformer.IsLink.Yes,
                    size = DsInformer.Size.Pola,
                    stackPosition = DsInformer.StackPosition.None,
                    style = DsInformer.Style.Carer,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .conditional(
                            condition = isTablet,
                            ifTrue = {
                                widthIn(max = 288.dp)
                            },
                            ifFalse = {
                                fillMaxWidth()
                            },
                        )
                        .wrapContentHeight()
                        .padding(
                            start = screen.LocalCommonVerticalSeriesConstants.current.startPadding,
                            top = screen.LocalCommonVerticalSeriesConstants.current.topPadding,
                            end = screen.LocalCommonVerticalSeriesConstants.current.endPadding
                        )
                    ,
                )
            },
        )
    }
}

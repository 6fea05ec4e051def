/*
 * Shows a banner image from the state's URL as a full-width, rounded, clickable image, drawn only
 * after the block finishes loading and the image loads. The image's visibility callback writes a
 * remembered flag that, with the screen's start/stop state, drives SubscribeToVisibleSingleItem to
 * fire BannerVisibleEvent; clicks fire BannerClickEvent, both through the screen from LocalScreen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleSingleItem
import ru.valvonex.models.screen.state.newcontentcard.banner.NewBannerBlockState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.testTag
import ru.valvonex.client.screensimpl.contentcard.event.click.BannerClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BannerVisibleEvent

/**
 * The caller's modifier starts the chain, so its settings apply before the click, sizing, clipping
 * and test tag added here.
 */
@Composable
fun BannerBlock(
    state: NewBannerBlockState,
    isScreenVisible: State<OnStartStopScreenState>,
    modifier: Modifier,
) {
    val describedRegistrator = LocalScreen.current
    // The painter is requested before the loading check because its isLoaded flag is what gates
    // drawing; a null URL is passed as an empty string.
    val painter = rememberImageFetcherPainter(state.imageUrl ?: "", 0.18914318f)
    // Starts false and only the Image's visibility callback sets it, so nothing counts as visible
    // until the image is actually drawn.
    val isVisible = remember { mutableStateOf(false) }
    // Reports the banner to the screen once it becomes visible
    SubscribeToVisibleSingleItem(
        isVisible.value,
        0,
        isScreenVisible,
        { describedRegistrator.fireEvent(BannerVisibleEvent) },
    )

    // While either check fails nothing is drawn, with no placeholder.
    if (!state.isLoading && painter.isLoaded) {
        val cornerRadius = if (isTabletMode()) 16 else 12
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier
                .combinedClickable(
                    handler = describedInteractionHandler(null, null) {
                        describedRegistrator.fireEvent(BannerClickEvent)
                    }
                )
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .clip(RoundedCornerShape(cornerRadius.dp))
                .testTag("Banner")
                .onVisibilityChanged { isVisible.value = it }
        )
    }
}

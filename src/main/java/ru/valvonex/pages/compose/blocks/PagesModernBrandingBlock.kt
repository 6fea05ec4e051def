/*
 * Shows a block's banner image across the full screen width, with a placeholder stub in the same
 * spot until the image has loaded, and shows nothing when the block has no usable image URL. The
 * painter's load state drives two animated visibility slots whose conditions are exact opposites.
 * The image fades in once a loaded state is reached, and the stub fades out at the same moment.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitStub

/**
 * Only the image gets the caller's modifier, click handling and focus; the placeholder is built
 * from a fresh Modifier.
 */
@Composable
fun PagesModernBrandingBlock(block: BlockState, focusRequesterProvider: () -> DpadFocusRequester, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A null, empty or whitespace-only URL skips the whole composable, so the block takes no space
    // at all.
    if (!block.imageUrl.isNullOrBlank()) {
        // Both slots share this width, so the stub and the image line up. At 960dp wide the stub
        // is about 960 / 5.287 ≈ 181.6dp tall.
        val screenWidth = screenWidthDp()
        val painter = rememberImageFetcherPainter(
            block.imageUrl.orEmpty(),
            // height-to-width ratio, the inverse of the stub's 5.287
            0.18914318f
        )
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Either loaded state counts as ready, so the image shows as soon as
            // LoadedImageOrScrap is reached, without waiting for LoadedImage.
            AnimatedVisibilityIfSupported(
                visible = painter.loadState == LoadState.LoadedImageOrScrap || painter.loadState == LoadState.LoadedImage,
                enter = fadeIn(),
                content = {
                    Image(
                        painter = painter,
                        contentDescription = block.title,
                        contentScale = ContentScale.Crop,
                        modifier = modifier
                            .combinedClickable(onClick = onClick, focusRequester = focusRequesterProvider.invoke())
                            .width(screenWidth)
                            .wrapContentHeight()
                            .clip(
                                RoundedCornerShape(
                                    if (isWideScreen()) {
                                        // Wide screens get larger corners than other screens.
                                        16.dp
                                    } else {
                                        12.dp
                                    }
                                )
                            ),
                    )
                }
            )
            // This slot is shown in every load state the image slot rejects, so exactly one of the
            // two is targeted as visible at any time.
            AnimatedVisibilityIfSupported(
                visible = painter.loadState != LoadState.LoadedImageOrScrap && painter.loadState != LoadState.LoadedImage,
                exit = fadeOut(),
                content = {
                    DsKitStub(
                        testTag = "",
                        modifier = Modifier
                            .width(screenWidth)
                            .wrapContentHeight(),
                        aspectRatio = 5.287f,
                    )
                }
            )
        }
    }
}

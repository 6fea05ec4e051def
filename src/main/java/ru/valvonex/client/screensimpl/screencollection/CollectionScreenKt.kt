/*
 * Draws the collection screen's branding image at full width and joins it to D-pad focus handling.
 * The image registers a focus requester for the Up position with the shared controller. When it
 * gains focus, it sets an offset override of -700 for position 0. Once composed, it takes focus
 * only if the focus manager holds no current requester, so other focused elements keep focus. A
 * separate effect reports the branding's display.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.dpadFocusRequester

@Composable
private fun Branding(
        controller: DpadFocusController,
        imageUrl: String,
        screenWidthDp: Dp,
        onShowEvent: () -> Unit,
) {
    // LaunchedEffect runs once when the branding enters composition, so onShowEvent fires once per
    // display.
    LaunchedEffect(Unit) {
        onShowEvent()
    }
    // Only one requester per position is kept by the controller. The branding always claims Up.
    val brandingPosition = DpadFocusedPosition.Up
    val brandingFocusRequester = rememberFocusRequester(
        position = brandingPosition,
        blockEvents = true,
    )
    // This runs in the composable body, so it is repeated on every recomposition.
    controller.setFocusRequesterForPosition(brandingPosition, brandingFocusRequester)

    val coroutineScope = rememberCoroutineScope()

    // Only the bottom corners are rounded: 24 on wide screens, 16 otherwise. The top corners stay
    // square.
    val brandingCornerRadius = if (isWideScreen(screenWidthDp)) 24f else 16f
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Fetch scale is 1 below 600dp of width and 0.4 at 600dp or more. For example, 599dp gives
        // 1f and 600dp gives 0.4f.
        Image(
            painter = rememberImageFetcherPainter(
                url = imageUrl,
                scale = if (screenWidthDp < 600.dp) 1f else 0.4f,
            ),
            contentDescription = "branding",
            modifier = Modifier
                .focusable()
                .focusTarget()
                .dpadFocusRequester(
                    requester = brandingFocusRequester,
                    postRequest = true,
                ) { focused ->
                    coroutineScope.launchSafe {
                        // Only gaining focus sets the override. Losing focus leaves the override
                        // as it is.
                        if (focused) {
                            controller.overrideOffsetForPosition(
                                pos = 0,
                                offsetDp = -700,
                            )
                        }
                    }
                }
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = brandingCornerRadius.dp,
                        bottomStart = brandingCornerRadius.dp,
                    )
                ),
            contentScale = ContentScale.Crop,
        )
    }

    LaunchedEffect(Unit) {
        // Checked once after the branding enters composition. If something already holds focus,
        // the branding does not request it.
        if (brandingFocusRequester.focusManager.mCurrentFocusRequester == null) {
            brandingFocusRequester.requestFocus()
        }
    }
}

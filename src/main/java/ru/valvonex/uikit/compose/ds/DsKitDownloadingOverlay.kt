/*
 * Draws a full-size, clickable rectangle in the fill color of a downloading overlay variant and
 * places a loader inside it. The variant is chosen from the screen width and supplies both the
 * background color and the gravity pair that positions the loader. The loader's progress, style,
 * mode, size and icon come straight from the caller. The preview shows a spinner at 30% progress
 * with a lock icon.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsDownloadingOverlay
import ru.valvonex.dskt.generated.organism.DsLoader
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Юикит-обёртка для [DsDownloadingOverlay]: фон + лоадер, положение которого задаётся гравитацией варианта.
 *
 * Параметр [onClick] передаётся в обработчик клика по оверлею.
 */
@Composable
fun DsKitDownloadingOverlay(
    testTag: String,
    progress: Float,
    style: DsLoader.Style.BaseStyle,
    mode: DsLoader.Mode.BaseMode,
    size: DsLoader.Size.BaseSize,
    modifier: Modifier = Modifier,
    soleaItem: SoleaItem? = null,
    onClick: (() -> Unit)? = {},
    screenWidth: Dp = screenWidthDp(),
) {
    // Same inclusive 600dp split as DsKitDislikeOverlay: 600.dp and above use wide, and anything
    // smaller uses narrow.
    val variant = if (screenWidth >= 600.dp) DsDownloadingOverlay.wide else DsDownloadingOverlay.narrow
    // A null onClick falls back to an empty lambda, so combinedClickable always receives a
    // handler.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = variant.fillColor, shape = RectangleShape)
            .testTag(testTag)
            .combinedClickable(onClick = onClick ?: {}),
    ) {
        // The variant's X and Y gravities are turned into an Alignment inside this Box, and
        // soleaItem is forwarded as the loader's iconName.
        DsKitLoader(
            testTag = "",
            modifier = Modifier.align(
                gravityToAlignment(variant.loaderGravityX, variant.loaderGravityY),
            ),
            progress = progress,
            iconName = soleaItem,
            mode = mode,
            size = size,
            style = style,
        )
    }
}

@Preview
@Composable
internal fun DsKitDownloadingOverlayPreview() {
    DsKitDownloadingOverlay(
        testTag = "",
        progress = 0.3f,
        soleaItem = SoleaItem(typedItem = SoleaTypedItem.lock_20, color = SoleaColors.bypass),
        style = DsLoader.Style.Ceas,
        mode = DsLoader.Mode.Spinner,
        size = DsLoader.Size.Siba,
        modifier = Modifier
            .padding(20.dp)
            .withAspectRatio(16f / 9f)
            .height(100.dp),
    )
}

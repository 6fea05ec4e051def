/*
 * Renders a design-system action button as a single clickable icon inside a box. The screen width
 * picks one of two generated size specs, which sets the icon's square size and its position within
 * the box. The icon's color key comes from one fixed style whatever the width. A preview shows the
 * button filling the available space.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsActionButton
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Обёртка над generated `DsActionButton` (состояния Narrow, Wide).
 * Выбор narrow/wide по [screenWidth] (>=600 — wide).
 */
@Composable
fun DsKitActionButton(
    contentDescription: String,
    iconName: String,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    onClick: () -> Unit = {},
) {
    // The value holds whichever spec was chosen: 600dp or more gives wide, 599dp gives narrow.
    val narrow = if (screenWidth >= 600.dp) DsActionButton.wide else DsActionButton.narrow
    val iconColorKey = DsActionButton.Style.Limaik.iconColorKey

    Box(
        modifier = modifier.testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // The click handler sits on the image, not the box, and both the width and the height come
        // from the spec's iconSize.
        Image(
            painter = rememberSoleaPainter(SoleaItem.iconOf(iconName, iconColorKey), 1f),
            contentDescription = contentDescription,
            modifier = Modifier
                .height(narrow.iconSize)
                .width(narrow.iconSize)
                .align(gravityToAlignment(narrow.iconGravityX, narrow.iconGravityY))
                .combinedClickable(onClick = onClick),
        )
    }
}

@Preview
@Composable
fun DsKitActionButtonPreview() {
    // fillMaxSize lets the gravity-based icon alignment show within the whole preview area.
    DsKitActionButton(
        contentDescription = "Скачать",
        iconName = "ui_kit_download_20",
        testTag = "",
        screenWidth = screenWidthDp(),
        modifier = Modifier.fillMaxSize(),
    )
}

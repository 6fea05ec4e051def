/*
 * Draws a placeholder block that picks one of two generated style sets by screen width, then sizes
 * an outer tagged box and the stub inside it from that style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBlankGrowPlank
import ru.valvonex.uikit.compose.screenWidthDp

@Suppress("LongParameterList")
@Composable
fun DsKitBlankGrowPlank(
    testTag: String,
    modifier: Modifier = Modifier,
    hasBlinkAnimation: Boolean = true,
    isVisible: Boolean = true,
    startFillOpacity: Float? = null,
) {
    val screenWidthDp = screenWidthDp()

    // Wide layout from 600dp of screen width on
    val style: DsBlankGrowPlank.Narrow = if (screenWidthDp >= 600.dp) {
        // A width of exactly 600dp takes this branch, while 599dp gets narrow; both branches must
        // fit the declared Narrow type.
        DsBlankGrowPlank.wide
    } else {
        DsBlankGrowPlank.narrow
    }

    // The box's height comes from style.height, and the stub inside is pinned to the top start
    // with its own bodyHeight.
    Box(
        modifier = modifier
            .height(style.height)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null startFillOpacity falls back to the style's own value; the stub gets an empty tag
        // because the box carries the caller's.
        DsKitStub(
            modifier = Modifier.height(style.bodyHeight),
            styleData = style.bodyStyleData,
            roundingModeData = style.bodyRoundingModeData,
            startFillOpacity = startFillOpacity ?: style.bodyStyleData.startFillOpacity,
            hasBlinkAnimation = hasBlinkAnimation,
            isVisible = isVisible,
            testTag = "",
        )
    }
}

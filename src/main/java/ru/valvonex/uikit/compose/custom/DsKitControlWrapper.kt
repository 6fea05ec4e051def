/*
 * Wraps content in a Box padded on each side by the design-system size's padding values, and
 * attaches a test tag for UI tests.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.valvonex.dskt.generated.organism.DsControlWrapper
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun DsKitControlWrapper(
    sizeIn: DsControlWrapper.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Float = screenWidthDp().value,
    content: @Composable () -> Unit = {}
) {
    // padLeft maps to start and padRight to end, so in a right-to-left layout padLeft lands on the
    // right edge; testTag comes after padding, so the tagged bounds exclude the padding.
    Box(
        modifier = modifier
            .padding(
                start = sizeIn.padLeft,
                top = sizeIn.padTop,
                end = sizeIn.padRight,
                bottom = sizeIn.padBottom
            ).testTag(testTag)
    ) {
        content()
    }
}

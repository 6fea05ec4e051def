/*
 * Returns a fresh Modifier with a fixed aspect ratio when the preview ratio is enabled, and the
 * empty Modifier otherwise.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

internal class FlowPreviewAspectRatioModifier(
    private val usePreviewAspectRatio: Boolean,
    private val aspectRatio: Float,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The passed modifier is discarded in both cases. The ratio is width divided by height, so
        // 16/9 (about 1.78) makes a box 360.dp wide about 202.dp high, and aspectRatio rejects
        // ratios that are not positive.
        return if (usePreviewAspectRatio) {
            Modifier.aspectRatio(aspectRatio)
        } else {
            Modifier
        }
    }
}

package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.media3.ui.AspectRatioFrameLayout

@Suppress("RemoveRedundantLambdaWrapper")
internal object SuperVpkModernScreenTrailerVideoSurface3 : (AspectRatioFrameLayout) -> Unit {
    override fun invoke(layout: AspectRatioFrameLayout) {
        // Fixed 16:9 frame, e.g. 1600 px wide gives 900 px high.
        // AspectRatioFrameLayout has a setter only, so it is called directly
        layout.setAspectRatio(16f / 9)
    }
}

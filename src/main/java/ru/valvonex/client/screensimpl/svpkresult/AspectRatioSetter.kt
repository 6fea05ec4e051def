/*
 * Sets the given aspect ratio frame layout to a 1.0 ratio, so it sizes its content as a square.
 */
package ru.valvonex.client.screensimpl.svpkresult

import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout

@OptIn(UnstableApi::class)
private object AspectRatioSetter : Function1<AspectRatioFrameLayout, Unit> {
    override fun invoke(layout: AspectRatioFrameLayout) {
        layout.setAspectRatio(1.0f)
    }
}

/*
 * Builds the video area composable: a Box in the design-system colour holding a TextureView. The
 * view is created once and wired to the surface listener, so the screen hears when a surface
 * appears or goes away. Example: topPadding 16.dp plus systemTopPadding 24.dp gives a 40.dp top
 * inset.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import android.view.TextureView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.testTag

// Video container: a TextureView whose surface changes are reported to the screen
internal fun SvpkFullScreenWithVideoScreenVideo1(modifier: Modifier, topPadding: Dp, systemTopPadding: Dp, systemBottomPadding: Dp, screen: SvpkFullScreenWithVideoScreen): @Composable () -> Unit = {
    Box(modifier = modifier.testTag("VideoContainer").background(DsColor.metz.color, RectangleShape), contentAlignment = Alignment.TopStart) {
        // The empty update block leaves the view untouched on recomposition. The padding wraps the
        // 700.dp size request, which parent constraints can still shrink.
        AndroidView(
            factory = { context ->
                TextureView(context).apply {
                    surfaceTextureListener = SvpkFullScreenWithVideoScreenVideoSurfaceListener(screen)
                }
            },
            modifier = Modifier.recomposeTrafficLight().testTag("Video").align(Alignment.Center)
                .padding(0.dp, topPadding + systemTopPadding, 0.dp, systemBottomPadding).size(700.dp),
            update = {}
        )
    }
}

/*
 * Renders the central controls for preview. It uses fixed boolean flags, no-op callbacks and the
 * current screen width and tablet mode, with the modifier sizing the controls to their content.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.screenWidthDp

public class CentralControlsPreviewContent(private val screen: PlayerScreen) {

    @Composable
    public fun Content(boxScope: BoxScope) {
        val widthDp = screenWidthDp()
        val tabletMode = isTabletMode()
        val modifier = Modifier
            .recomposeTrafficLight()
            .wrapContentSize()
        // Every callback is wrapped in remember, so the same lambda instances are passed on each
        // recomposition and the arguments stay stable.
        screen.CentralControls(
            true,
            false,
            true,
            true,
            true,
            true,
            false,
            remember { { } },
            remember { { } },
            remember { { } },
            remember { { _ -> } },
            widthDp,
            tabletMode,
            modifier,
        )
    }
}

package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor

/** Full-size translucent background box. */
internal val ComposableSingletonsVerticalSeriesPlayerScreenLambda3: @Composable () -> Unit = {
    Box(
        modifier = Modifier.recomposeTrafficLight()
            .fillMaxSize()
            .background(DsColor.osaka.color.copy(alpha = 0.8f), RectangleShape)
    )
}

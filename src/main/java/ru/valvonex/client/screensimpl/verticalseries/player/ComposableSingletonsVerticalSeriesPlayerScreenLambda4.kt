package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.LoadableBmpPainter

/** Image content for a loaded painter. */
@OptIn(ExperimentalComposeUiApi::class)
internal val ComposableSingletonsVerticalSeriesPlayerScreenLambda4: @Composable (LoadableBmpPainter) -> Unit = { painter ->
    val modifier = Modifier.recomposeTrafficLight()
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.semantics(mergeDescendants = false) { invisibleToUser() }
    )
}

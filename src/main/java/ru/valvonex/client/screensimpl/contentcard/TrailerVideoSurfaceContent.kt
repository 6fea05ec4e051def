/*
 * Holds the aspect-ratio state so the trailer surface composable can be invoked as stored content.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

/**
 * Повторный запуск `TrailerVideoSurface` при рекомпозиции.
 */
private class TrailerVideoSurfaceContent(
    private val trailerAspectRatioState: State<TrailerAspectRatioState>,
) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        // The State holder itself is passed, so TrailerVideoSurface reads the current ratio.
        TrailerVideoSurface(trailerAspectRatioState)
    }
}

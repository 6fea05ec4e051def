/*
 * Serves as the update callback for the trailer's AspectRatioFrameLayout, copying the ratio from
 * state onto the view.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.State
import androidx.media3.ui.AspectRatioFrameLayout
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

/**
 * Обновление вида поверхности трейлера: выставляет текущее соотношение сторон.
 */
private class TrailerAspectRatioUpdater(
    private val trailerAspectRatioState: State<TrailerAspectRatioState>,
) : Function1<AspectRatioFrameLayout, Unit> {
    override fun invoke(aspectRatioFrameLayout: AspectRatioFrameLayout) {
        // The state is read at call time, so each update applies the latest ratio rather than one
        // captured at construction.
        aspectRatioFrameLayout.setAspectRatio(trailerAspectRatioState.value.aspectRatio)
    }
}

/*
 * Holds the three states the static background needs and passes them unchanged to
 * StaticBackgroundImage on each composition, so the backdrop can be handed around as a plain
 * object.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.contentcard.TrailerBlockState

internal class StaticBackgroundImageWrapper(
    private val showBackgroundImg: State<Boolean>,
    private val enableBg: MutableState<Boolean>,
    private val trailerBlockState: State<TrailerBlockState?>,
) {
    @Composable
    operator fun invoke() {
        // Passing the State objects rather than their values lets the callee write enableBg and
        // keeps the reads inside its own recomposition scope.
        StaticBackgroundImage(
            showBackgroundImg = showBackgroundImg,
            enableBg = enableBg,
            trailerBlockState = trailerBlockState,
        )
    }
}

/*
 * Renders TrailerShadows with the background-enabled and full trailer states, passing the
 * MutableState objects themselves so they are read inside TrailerShadows.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TrailerShadowsContent(
    private val enableBg: MutableState<Boolean>,
    private val showTrailerFull: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TrailerShadows(enableBg, showTrailerFull)
    }
}

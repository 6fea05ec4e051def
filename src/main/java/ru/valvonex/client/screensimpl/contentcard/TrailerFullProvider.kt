/*
 * Reads the full-trailer flag, so a snapshot flow built on this function tracks that state.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.MutableState

internal class TrailerFullProvider(
    private val showTrailerFull: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke() = showTrailerFull.value
}

/*
 * Zero-argument callback that calls collapseTrailer with true and touches no other state.
 */
package ru.valvonex.client.screensimpl.contentcard

private class PlayPauseCollapseTrailer(
    private val collapseTrailer: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        collapseTrailer.invoke(true)
    }
}

/*
 * Zero-argument callback that only calls collapseTrailer with true.
 */
package ru.valvonex.client.screensimpl.contentcard

private class SeekBarCollapseTrailer(
    private val collapseTrailer: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        collapseTrailer.invoke(true)
    }
}

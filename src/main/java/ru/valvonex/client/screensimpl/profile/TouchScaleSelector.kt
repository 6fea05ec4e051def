/*
 * Maps a TouchState to one of three scale values and can be passed wherever a (TouchState) ->
 * Float is expected.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.dskt.TouchState

private class TouchScaleSelector(
    private val touched: Float,
    private val focused: Float,
    private val idle: Float,
) : (TouchState) -> Float {

    /**
     * Any state other than Touched or Focused returns idle.
     */
    override fun invoke(state: TouchState): Float {
        return when (state) {
            TouchState.Touched -> touched
            TouchState.Focused -> focused
            else -> idle
        }
    }
}

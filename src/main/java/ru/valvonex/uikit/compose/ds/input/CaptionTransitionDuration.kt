/*
 * Picks the caption animation duration: the in duration when hasCaption is true, the out duration
 * when false.
 */
package ru.valvonex.uikit.compose.ds.input

import ru.valvonex.dskt.generated.organism.DsInput

internal class CaptionTransitionDuration(private val common: DsInput.Narrow) : (Boolean) -> Int {
    override fun invoke(hasCaption: Boolean): Int {
        return if (hasCaption) common.transitionDurationIn else common.transitionDurationOut
    }
}

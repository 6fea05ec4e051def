/*
 * Holds the arguments of one Shields call so that Compose can run it again later as a two-argument
 * lambda. invoke takes its first argument as the Composer and calls Shields with the stored
 * content info, the three alpha flags and the modifier.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState

class TrailerShieldsReplay(
    val contentInfoState: TrailerContentInfoState,
    val simpleBackgroundAlpha: Boolean,
    val isControlsAlpha: Boolean,
    val isBottomDescriptionAlpha: Boolean,
    val modifier: Modifier,
    changed: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // If the first argument is not a Composer, this cast throws ClassCastException.
        val composer = p0 as Composer
        // p1 is ignored. Changed flag 1 makes Shields run its body rather than skip it on equal
        // arguments.
        Shields(
            contentInfoState,
            simpleBackgroundAlpha,
            isControlsAlpha,
            isBottomDescriptionAlpha,
            modifier,
            composer,
            updateChangedFlags(1)
        )
        return Unit
    }
}

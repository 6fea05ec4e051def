/*
 * Holds one captured argument. On invoke it casts that argument to the type the selected
 * composable takes and calls the composable with the supplied composer, so the composable can be
 * composed again later. A target of the wrong type throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery

/**
 * Recompose lambda: variant 0 restarts [ChatMessage], any other variant restarts [VibeMessageStub].
 */
class VibeBlockLambda0(
    val target: Any?,
    changed: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ChatMessage(target as VibeInputQuery, composer, updateChangedFlags(1))
            else -> VibeMessageStub(target as Modifier, composer, updateChangedFlags(1))
        }
    }
}

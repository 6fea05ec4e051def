/*
 * Replays LoadingMiniDramaBlock with the captured modifier each time Compose invokes it as a
 * (Composer, Int) function.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class MiniDramaLoadingLambda(private val modifier: Modifier, changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        LoadingMiniDramaBlock(modifier, composer, updateChangedFlags(1))
    }
}

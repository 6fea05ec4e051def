/*
 * Invoking this with a Composer calls the screen's EpisodeStub inside the screen's scope. It
 * always passes updateChangedFlags(1) and ignores the incoming changed value.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EpisodeStubRestartLambda(
    private val screen: SeasonsAndEpisodesPopupScreen,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        with(receiver = this.screen) {
            EpisodeStub(composer, updateChangedFlags(1))
        }
    }
}

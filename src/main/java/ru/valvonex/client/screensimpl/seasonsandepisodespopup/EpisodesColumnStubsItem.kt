/*
 * Draws one placeholder episode in each lazy list slot by calling the screen's EpisodeStub, and
 * the slot index is never read.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class EpisodesColumnStubsItem(
    private val screen: SeasonsAndEpisodesPopupScreen,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The group is skipped only when changed masked with 0x81 equals 128 and the composer is
        // skipping. For example, changed 128 can skip, while changed 129 or 0 always draws the
        // stub.
        if (changed and 0x81 == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            with(receiver = this.screen) {
                EpisodeStub(composer, 0)
            }
        }
    }
}

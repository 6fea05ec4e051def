/*
 * Restart callback that calls the screen's ScreenContent again with the captured flow provider and
 * the given composer.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.screensimpl.search.SearchScreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class SearchScreenScreenContent1(
    private val tmp0Rcvr: SearchScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // As in SearchScreenScreen9, the incoming flags are ignored, and changed, with its lowest
        // bit set, goes through updateChangedFlags.
        tmp0Rcvr.ScreenContent(
            flowProvider,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/*
 * Calls back into one of the screen's composable functions with the same state, chosen by
 * contentId: 0 runs Screen, 1 runs MobileContent, and any other value runs TabletContent.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

/**
 * Recomposition of the screen content: [contentId] selects the whole screen, the mobile or the tablet content.
 */
class SuperVpkFullScreenContentReplay(
    @JvmField val screen: SuperVpkFullScreenScreen,
    @JvmField val state: State<SuperVpkFullScreenState>,
    @JvmField val changed: Int,
    @JvmField val contentId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (contentId) {
            // The stored changed flags get bit 1 set and pass through updateChangedFlags before
            // each call; the flags argument given to invoke is not used.
            0 -> screen.Screen(state, composer, updateChangedFlags(changed or 1))
            1 -> screen.MobileContent(state, composer, updateChangedFlags(changed or 1))
            else -> screen.TabletContent(state, composer, updateChangedFlags(changed or 1))
        }
    }
}

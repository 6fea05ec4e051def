/*
 * Replays the tv channel screen's small or full screen layout on recomposition by passing the same
 * captured states back into the chosen TvChannelScreen composable, together with the composer it
 * is given. The kind is chosen at creation, so it fixes which layout this object rebuilds for its
 * whole life. The changed argument from the caller is ignored: both calls use the captured dirty
 * and dirty1 flags instead, the first with its lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState

// Restart lambda: kind 0 recomposes SmallScreen, any other kind recomposes FullScreen
internal class TvChannelScreenLambda33(
    private val screen: TvChannelScreen,
    private val screenState: State<*>,
    private val tvChannelsMenuProgramsVisible: State<Boolean>,
    private val descriptionVisible: State<Boolean>,
    private val playerScreenState: State<TvChannelPlayerScreenState>,
    private val android: State<*>,
    private val usabilitySettings: State<*>,
    private val player: State<*>,
    private val controllerModel: State<*>,
    private val playerAdditions: State<*>,
    private val isHeaderVisible: State<Boolean>,
    private val isLoggedIn: State<Boolean>,
    private val screenPitchFactor: MutableState<Float?>,
    private val focusedCategory: MutableIntState,
    private val isFullscreen: MutableState<Boolean>,
    private val isTopPanelVisible: MutableState<Boolean>,
    private val dirty: Int,
    private val dirty1: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 1 and every other non-zero kind run the same FullScreen call, so only zero selects
        // the small layout.
        when (kind) {
            // dirty or 1 sets bit 0 of the first flags word, which Compose reads as a request to
            // recompose even if no argument changed; dirty1 goes through updateChangedFlags
            // without that bit.
            0 -> screen.SmallScreen(
                screenState, tvChannelsMenuProgramsVisible, descriptionVisible, playerScreenState,
                android, usabilitySettings, player, controllerModel, playerAdditions, isHeaderVisible, isLoggedIn,
                screenPitchFactor, focusedCategory, isFullscreen, isTopPanelVisible,
                composer, updateChangedFlags(dirty or 1), updateChangedFlags(dirty1)
            )
            1 -> screen.FullScreen(
                screenState, tvChannelsMenuProgramsVisible, descriptionVisible, playerScreenState,
                android, usabilitySettings, player, controllerModel, playerAdditions, isHeaderVisible, isLoggedIn,
                screenPitchFactor, focusedCategory, isFullscreen, isTopPanelVisible,
                composer, updateChangedFlags(dirty or 1), updateChangedFlags(dirty1)
            )
            else -> screen.FullScreen(
                screenState, tvChannelsMenuProgramsVisible, descriptionVisible, playerScreenState,
                android, usabilitySettings, player, controllerModel, playerAdditions, isHeaderVisible, isLoggedIn,
                screenPitchFactor, focusedCategory, isFullscreen, isTopPanelVisible,
                composer, updateChangedFlags(dirty or 1), updateChangedFlags(dirty1)
            )
        }
    }
}

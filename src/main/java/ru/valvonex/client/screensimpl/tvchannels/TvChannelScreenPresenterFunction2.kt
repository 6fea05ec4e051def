/*
 * Two Kotlin function objects. One shows the player VPN error through the navigator. The other
 * builds a string key from an outer object, an index and a program item's id.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlin.jvm.functions.Function2
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.player.PlayerVpnErrorHelper
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.TvChannelProgramItemState

class TvChannelScreenPresenterVpnErrorFunction(
    private val navigator: Navigator
) : Function2<Int, VersionInfo, Unit> {
    /**
     * The Int argument is unused; only the version info and the navigator reach the helper.
     */
    override fun invoke(p1: Int, p2: VersionInfo) {
        PlayerVpnErrorHelper.showPlayerVpnError(p2, navigator, null)
    }
}

class TvChannelScreenPresenterFunction2(
    private val myEmbeddedPlayerEventsListenerOuter: Any
) : Function2<Int, TvChannelProgramItemState, String> {
    override fun invoke(p1: Int, p2: TvChannelProgramItemState): String {
        // Example: an outer object printing as "L", p1 3 and id 17 give "L:3:17".
        return "${myEmbeddedPlayerEventsListenerOuter}:$p1:${p2.id}"
    }
}

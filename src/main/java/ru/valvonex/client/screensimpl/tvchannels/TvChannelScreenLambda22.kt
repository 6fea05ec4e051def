/*
 * Requests a new layout pass on the stored player view each time it runs, holding no other state.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.tools.view.FixedExoplayerPlayerView

class TvChannelScreenLambda22 : Runnable {
    val `$fragmentView`: FixedExoplayerPlayerView
    constructor(`$fragmentView`: FixedExoplayerPlayerView) {
        this.`$fragmentView` = `$fragmentView`
    }

    override fun run(): Unit {
        this.`$fragmentView`.requestLayout()
    }
}

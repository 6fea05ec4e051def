/*
 * Declares a presenter for BroadcastPlayerView that must accept a Media3 PlayerView and react to
 * the screen starting.
 */
package ru.valvonex.client.tv.presentation.presenter.sport

import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.ui.PlayerView

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.broadcast.BroadcastPlayerView

@StabilityInferred(parameters = 0)
abstract class BroadcastPlayerPresenter : BasePresenter<BroadcastPlayerView, Void?>() {

    abstract fun setPlayerView(playerView: PlayerView)

    abstract fun onStart()
}

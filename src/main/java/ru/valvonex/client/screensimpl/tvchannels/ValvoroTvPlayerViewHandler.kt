/*
 * Attaches a ValvoroTv fragment carried by an event to the presenter's player controller, on the
 * main scope. The controller takes the new fragment even when it is null. Only a non-null fragment
 * whose config url differs from the last one stored resets the controller: it clears quality and
 * subtitle state, fires fresh controls state, wires the controller's listeners to the fragment,
 * resets the counters and restarts the ticker.
 */
package ru.valvonex.client.screensimpl.tvchannels


import kotlinx.coroutines.launch

import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.tvchannels.WatchingCounter
import ru.valvonex.logging.L
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.vitrinatv.ValvoroTv
import ru.valvonex.vitrinatv.ValvoroTvPlayerController
import ru.valvonex.vitrinatv.ValvoroTvSimpleListener

class ValvoroTvPlayerViewHandler(private val presenter: TvChannelScreenPresenter) {
    fun handle(event: ValvoroTvPlayerViewEvent) {
        presenter.mainScope.launch {
            val valvoroTvPlayerController: ValvoroTvPlayerController = presenter.valvoroTvPlayerController
            val fragment: ValvoroTv? = event.fragment
            val initializedCounter: WatchingCounter = valvoroTvPlayerController.mInitializedCounter
            L.l4("SDK_ValvoroTV")
            valvoroTvPlayerController.valvoroTv = fragment
            if (fragment != null) {
                // A different config url means a new source, so the player state and counters start over
                if (!ObjectUtils.equals(fragment.getConfigUrl(), valvoroTvPlayerController.mConfigUrl)) {
                    valvoroTvPlayerController.mCurrentQualities = null
                    valvoroTvPlayerController.mCurrentSubs = null
                    valvoroTvPlayerController.mAreSubtitlesEnabled = false
                    valvoroTvPlayerController.isQualityChanging = false
                    val valvoroTvSimpleListener: ValvoroTvSimpleListener? = valvoroTvPlayerController.mValvoroTvSimpleListener
                    // A fresh TvControlsState is fired to the screen only when a simple listener
                    // is present.
                    if (valvoroTvSimpleListener != null) {
                        valvoroTvSimpleListener as TvChannelScreenPresenter.MyValvoroTvSimpleListener
                        L.l4(TvChannelScreenPresenter.VALVORO_TV_SIMPLE_LISTENER_TAG)
                        presenter.fireState(TvControlsState(), TvControlsState::class.java)
                    }
                    fragment.setValvoroTvPlayerListener(valvoroTvPlayerController.mValvoroTvListener)
                    fragment.setBufferingPlayerListener(valvoroTvPlayerController.mValvoroBufferingListener)
                    fragment.setQualityListener(valvoroTvPlayerController.mValvoroQualitiesListener)
                    fragment.setSubsListener(valvoroTvPlayerController.mValvoroSubsListener)
                    L.l4("SDK_ValvoroTV")
                    valvoroTvPlayerController.mWatchingCounter.reset()
                    valvoroTvPlayerController.mBufferingTimeCounter.reset()
                    initializedCounter.reset()
                    // The previous ticker subscription, if any, is disposed before startTicker, so
                    // the old source's subscription does not outlive it.
                    valvoroTvPlayerController.mTickerObservable?.dispose()
                    valvoroTvPlayerController.startTicker()
                    valvoroTvPlayerController.mBufferingCounter.notifySourceSet()
                    // The initialized counter starts only after every counter reset and the
                    // buffering counter's source notification.
                    initializedCounter.start()
                }
                // The url is stored after the comparison, so a later event with the same url
                // leaves player state and counters untouched.
                valvoroTvPlayerController.mConfigUrl = fragment.getConfigUrl()
            }
        }
    }
}

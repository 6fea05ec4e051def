/*
 * Carries the arguments for one deferred action and runs it later, choosing the action by
 * mParametersType. Type 0 replays ViewUtils.setViewVisible with a view, a visibility and a flag,
 * once posted to the UI thread. Type 1 turns a player state change into buffering-timeout handling
 * and listener callbacks on an EmbeddedPlayerImpl. Any other type sends a BuySeasonData built from
 * the int and boolean fields to a DownloadStartSerialScreenPresenter's navigation interactor.
 */
package ru.valvonex.utils

import android.view.View

import androidx.media3.common.Player

import ru.valvonex.client.player.EmbeddedPlayerImpl
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter

internal class ViewUtilsRunnable4 : Runnable {

    private val mParam1: Any?
    private val mParam2: Boolean
    private val mParam3: Int
    private val mParametersType: Int

    /**
     * The Int argument is stored in mParam3 and the Boolean in mParam2, the reverse of their
     * argument order.
     */
    constructor(param1: View?, param2: Int, param3: Boolean) {
        mParametersType = 0
        mParam1 = param1
        mParam2 = param3
        mParam3 = param2
    }

    /**
     * With param4 equal to 1, param2 must be an EmbeddedPlayerImpl; with any value but 0 or 1, it
     * must be a DownloadStartSerialScreenPresenter, or the cast in run throws.
     */
    constructor(param1: Boolean, param2: Any?, param3: Int, param4: Int) {
        mParametersType = param4
        mParam1 = param2
        mParam3 = param3
        mParam2 = param1
    }

    override fun run() {
        when (mParametersType) {
            0 -> ViewUtils.setViewVisible(mParam1 as View?, mParam3, mParam2)
            1 -> {
                val playbackState = mParam3
                val playWhenReady = mParam2
                // Without a player, the state change is reported through Assert.fail and not
                // handled.
                if ((mParam1 as EmbeddedPlayerImpl).mPlayer == null) {
                    Assert.fail("player is stopped when player state changed" +
                            ", playbackState: " + playbackState +
                            ", playWhenReady: " + playWhenReady)
                    return
                }

                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        // The delay converts seconds to milliseconds; for example,
                        // oneTryTimeoutSec of 10 gives 10000 ms.
                        mParam1.mBufferingTimeoutHandler.postDelayed(mParam1.mBufferingTimeoutRunnable, mParam1.mPlayerModel.oneTryTimeoutSec * 1000L)
                        if (mParam1.mEmbeddedPlayerEventsListener != null) {
                            mParam1.mEmbeddedPlayerEventsListener.onBufferingState()
                        }
                    }
                    Player.STATE_ENDED -> if (mParam1.mEmbeddedPlayerEventsListener != null) {
                        mParam1.mEmbeddedPlayerEventsListener.onVideoEnded()
                    }
                    Player.STATE_READY -> {
                        // Reaching the ready state cancels the pending buffering timeout.
                        mParam1.mBufferingTimeoutHandler.removeCallbacks(mParam1.mBufferingTimeoutRunnable)

                        if (playWhenReady) {
                            if (mParam1.mEmbeddedPlayerEventsListener != null) {
                                mParam1.mEmbeddedPlayerEventsListener.onPlay()
                            }

                            // Starting playback resets the attempt counter to 1.
                            mParam1.mAttemptsCounter = 1
                        } else {
                            if (mParam1.mEmbeddedPlayerEventsListener != null) {
                                mParam1.mEmbeddedPlayerEventsListener.onPause()
                            }
                        }

                        if (mParam1.mEmbeddedPlayerEventsListener != null) {
                            mParam1.mEmbeddedPlayerEventsListener.onStateReady()
                        }
                    }
                    else -> {
                        // Idle and any other state also cancel the pending timeout.
                        mParam1.mBufferingTimeoutHandler.removeCallbacks(mParam1.mBufferingTimeoutRunnable)
                        if (mParam1.mEmbeddedPlayerEventsListener != null) {
                            mParam1.mEmbeddedPlayerEventsListener.onIdleState()
                        }
                    }
                }
            }
            else -> {
                val presenter = mParam1 as DownloadStartSerialScreenPresenter
                // mParam3 is passed first and mParam2 second.
                presenter.mNavigationInteractor.doBusinessLogic(
                    DownloadStartNavigationInteractor.BuySeasonData(
                        mParam3,
                        mParam2
                    )
                )
            }
        }
    }
}

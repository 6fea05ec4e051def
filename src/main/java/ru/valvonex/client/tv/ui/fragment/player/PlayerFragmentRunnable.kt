package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import androidx.media3.common.PlaybackException

import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType
import ru.valvonex.client.player.EmbeddedPlayerImpl
import ru.valvonex.logging.L

/**
 * mClassId picks the job and fixes the types: 0 expects a PlayerFragment and a View, anything else
 * an EmbeddedPlayerImpl and a PlaybackException.
 */
class PlayerFragmentRunnable(private val mPlayerFragment: Any,
                             private val mArg2: Any,
                             private val mClassId: Int) : Runnable {
    override fun run() {
        when (mClassId) {
            0 -> {
                // Needs a measured view; before layout this height is 0.
                val layoutHeight = (mArg2 as View).measuredHeight
                (mPlayerFragment as PlayerFragment).mPlayerControls!!.layoutParams.height = layoutHeight
                mPlayerFragment.mMoreScreen!!.layoutParams.height = layoutHeight
            }
            else -> {
                mPlayerFragment as EmbeddedPlayerImpl
                val error = mArg2 as PlaybackException
                L.l4(mPlayerFragment.getPlayerModelInfo(mPlayerFragment.mPlayerModel),
                        "mCurrentStreamIndex: " + mPlayerFragment.mCurrentStreamIndex)
                val cause = error.cause
                // A missing cause or message becomes "".
                val errorCauseMessage = if (cause == null) "" else cause.message ?: ""
                if (mPlayerFragment.mEmbeddedPlayerEventsListener != null) {
                    val url = mPlayerFragment.currentStream.url
                    mPlayerFragment.mEmbeddedPlayerEventsListener!!.onError(EmbeddedPlayerError(error, EmbeddedPlayerErrorType.EXOPLAYER_ERROR, errorCauseMessage, mPlayerFragment.errorSeverity, mPlayerFragment.contentFormat, if (url != null) url else "empty url", mPlayerFragment.mPlaybackTry))
                }
                // Runs even when no listener is set.
                mPlayerFragment.processPlayerModel(true)
            }
        }
    }

}

/*
 * A single Runnable does two unrelated jobs, selected by mClassId, with receiver and argument cast
 * to match. Id 0 copies a view's measured height onto a PlayerFragment's controls and more screen.
 * Any other id handles a Media3 PlaybackException for an EmbeddedPlayerImpl. It logs the stream
 * index, reports an EmbeddedPlayerError to the events listener when one is set, and then calls
 * processPlayerModel(true).
 */
package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import androidx.media3.common.PlaybackException

import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType
import ru.valvonex.client.player.EmbeddedPlayerImpl
import ru.valvonex.logging.L

class PlayerFragmentRunnable(private val mReceiver: Any,
                             private val mArgument: Any,
                             private val mClassId: Int) : Runnable {
    override fun run() {
        when (mClassId) {
            0 -> {
                // The casts throw ClassCastException if the receiver or argument doesn't match the
                // id. A cast to PlayerFragment also smart-casts mReceiver on the next line.
                val layoutHeight = (mArgument as View).measuredHeight
                (mReceiver as PlayerFragment).mPlayerControls!!.layoutParams.height = layoutHeight
                mReceiver.mMoreScreen!!.layoutParams.height = layoutHeight
            }
            else -> {
                // A bare cast smart-casts the val mReceiver to EmbeddedPlayerImpl for the rest of
                // the branch.
                mReceiver as EmbeddedPlayerImpl
                val error = mArgument as PlaybackException
                L.l4(mReceiver.getPlayerModelInfo(mReceiver.mPlayerModel),
                        "mCurrentStreamIndex: " + mReceiver.mCurrentStreamIndex)
                val cause = error.cause
                // Empty string when the exception has no cause or the cause has no message.
                val errorCauseMessage = if (cause == null) "" else cause.message ?: ""
                if (mReceiver.mEmbeddedPlayerEventsListener != null) {
                    val url = mReceiver.currentStream.url
                    mReceiver.mEmbeddedPlayerEventsListener!!.onError(EmbeddedPlayerError(error, EmbeddedPlayerErrorType.EXOPLAYER_ERROR, errorCauseMessage, mReceiver.errorSeverity, mReceiver.contentFormat, if (url != null) url else "empty url", mReceiver.mPlaybackTry))
                }
                // Runs whether or not a listener received the error.
                mReceiver.processPlayerModel(true)
            }
        }
    }

}

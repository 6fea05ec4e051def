/*
 * Pushes each AudioData update into the ticket screen's player views: the progress bar's position
 * and maximum, the play or pause icon, and the current-time label, all through the fragment's
 * binding.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import com.zenviren.pyrusservicedesk.R
import com.zenviren.pyrusservicedesk._ref.data.AudioData
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.adapter.fingerprints.AudioStatus
import com.zenviren.pyrusservicedesk._ref.utils.getTimeString

import kotlinx.coroutines.flow.FlowCollector

internal class AudioDataCollector(private val fragment: TicketFragment) : FlowCollector<AudioData> {
    override suspend fun emit(value: AudioData) {
        val position = value.position

        // While the user drags the bar, the incoming position is not applied, so the thumb is not
        // pulled back under their finger; the maximum is still updated.
        if (!fragment.userIsSeeking) {
            fragment.binding!!.playerProgressBar.progress = position
        }
        // A null full time sets the maximum to 0.
        fragment.binding!!.playerProgressBar.max = (value.audioFullTime ?: 0).toInt()

        // Every status except Playing shows the play icon, so the pause icon appears only during
        // playback.
        when (value.status) {
            AudioStatus.None, AudioStatus.Error, AudioStatus.Processing, AudioStatus.Paused ->
                fragment.binding!!.playButton.setImageResource(R.drawable.ic_play_audio)
            AudioStatus.Playing ->
                fragment.binding!!.playButton.setImageResource(R.drawable.ic_pause_audio)
        }

        fragment.binding!!.trackCurrentTime.text = getTimeString(
            value.audioCurrentTime?.toDouble() ?: 0.0,
            fragment.binding!!.rootView.context
        )
    }
}

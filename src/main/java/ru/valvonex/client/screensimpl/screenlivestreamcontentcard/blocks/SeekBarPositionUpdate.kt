/*
 * Copies stream progress into a seek bar, but only while the captured seekBarView is not mid-seek,
 * so an ongoing drag is not overwritten by the playback position.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.uikit.seekbar.UiKitSeekBar

@Suppress("unused")
private class SeekBarPositionUpdate(
    private val seekBarView: UiKitSeekBar,
    private val streamProgressState: StreamProgressState,
    private val isSeekEnabled: Boolean,
    private val streamIsLiveNow: Boolean
) : (UiKitSeekBar) -> Unit {
    override fun invoke(seekBar: UiKitSeekBar) {
        // The check reads the captured view, while every write below goes to the passed seekBar.
        if (!seekBarView.isSeeking) {
            val duration = streamProgressState.playerOverallDurationMs
            // A zero or negative duration leaves the previous maxPos in place.
            if (duration > 0)
                seekBar.maxPos = duration

            seekBar.canSeek = isSeekEnabled
            seekBar.showTimeLabels = !streamIsLiveNow
            seekBar.currentPos = streamProgressState.playerCurrentPositionMs
            // All three positions get the same value, e.g. 125000 ms, so the seek marker snaps
            // back to playback.
            seekBar.seekPos = streamProgressState.playerCurrentPositionMs

            seekBar.seekPosAnimated = streamProgressState.playerCurrentPositionMs
        }
    }
}

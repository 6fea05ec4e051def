/*
 * Callback that passes its captured timestamp to the fragment's player listener through
 * onTimelineChanged.
 */
package ru.welsavia.channelone.tv1player.player

internal class ValvoroTVPlayerFragmentTimelineChangedAction(
        private val fragment: ValvoroTVPlayerFragment,
        private val timestamp: Long
) : Function0<Unit> {
    override fun invoke() {
        fragment.mValvoroTVPlayerListener.onTimelineChanged(timestamp)
    }
}

/*
 * Hands playback to Chromecast: stops any local player, hides its views, reports casting
 * unavailable and signals stream start.
 */
package ru.welsavia.channelone.tv1player.player

internal class ChromeCastSelectedAction(
	private val fragment: ValvoroTVPlayerFragment
) : () -> Unit {

	override fun invoke() {
		fragment.valvoroTVPlayer?.stop()
		fragment.hideViewsForChromecast()
		fragment.chromeCastIsAvailableListener.onChromeCastIsAvailableListener(false)
		fragment.chromeCastStreamListener.onStreamStart()
	}
}

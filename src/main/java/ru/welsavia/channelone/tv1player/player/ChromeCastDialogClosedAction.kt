/*
 * Undoes the cast handoff when the Chromecast dialog closes, restoring views and local playback
 * and ending the cast stream.
 */
package ru.welsavia.channelone.tv1player.player

internal class ChromeCastDialogClosedAction(
	private val fragment: ValvoroTVPlayerFragment
) : () -> Unit {

	override fun invoke() {
		fragment.showViewsAfterChromecast()
		fragment.restartPlayer(true)
		fragment.chromeCastStreamListener.onStreamStop()

		// Both conditions must hold; a null service counts as unavailable.
		val availableDevices = fragment.isStateCorrectForChromeCast() &&
				fragment.chromeCastService?.isAvailableDevices() == true

		fragment.chromeCastIsAvailableListener.onChromeCastIsAvailableListener(availableDevices)
	}
}

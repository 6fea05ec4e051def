/*
 * Closes an error dialog: clears the tracker, then finishes the activity or only hides the welcome
 * progress bar.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class ErrorCloseAction(
	private val fragment: ValvoroTVPlayerFragment
) : (ErrorId) -> Unit {

	override fun invoke(id: ErrorId) {
		fragment.clearTracker()

		// Throws if playerConfiguration is still null.
		if (fragment.playerConfiguration!!.isCloseActivityWhenNegative) {
			fragment.finishActivityIfExist()
		} else {
			fragment.hideWelcomeProgressBar()
		}
	}
}

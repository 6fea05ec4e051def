/*
 * Error-dialog negative button: clears the tracker, finishes the activity or hides the welcome
 * progress bar, then notifies any button listener.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class ErrorCloseNegativeAction(
	private val fragment: ValvoroTVPlayerFragment
) : (ErrorId) -> Unit {

	override fun invoke(id: ErrorId) {
		fragment.clearTracker()

		if (fragment.playerConfiguration!!.isCloseActivityWhenNegative) {
			fragment.finishActivityIfExist()
		} else {
			fragment.hideWelcomeProgressBar()
		}
		fragment.dialogButtonListener?.onNegativePressed()
	}
}

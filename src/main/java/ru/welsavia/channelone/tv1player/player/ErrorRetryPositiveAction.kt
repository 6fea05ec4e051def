/*
 * Error-dialog positive button: calls the fragment's retry first, then notifies any dialog button
 * listener of the press.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.ErrorId

internal class ErrorRetryPositiveAction(
	private val fragment: ValvoroTVPlayerFragment
) : (ErrorId) -> Unit {

	override fun invoke(id: ErrorId) {
		fragment.retry()
		fragment.dialogButtonListener?.onPositivePressed()
	}
}

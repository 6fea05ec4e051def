/*
 * Warning-dialog callback that just calls the fragment's retry.
 */
package ru.welsavia.channelone.tv1player.player

internal class WarningRetryAction(
	private val fragment: ValvoroTVPlayerFragment
) : () -> Unit {

	override fun invoke() {
		fragment.retry()
	}
}

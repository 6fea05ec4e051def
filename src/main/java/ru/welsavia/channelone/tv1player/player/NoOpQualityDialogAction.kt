/*
 * Stateless quality-dialog callback that ignores invocation, shared as one object.
 */
package ru.welsavia.channelone.tv1player.player

// Does nothing
internal object NoOpQualityDialogAction : () -> Unit {

	override fun invoke() {
	}

}

/*
 * Snapshots the layout scope's container object as a RawConstraintSet. The first snapshot fills
 * both the start and end states, and each later snapshot goes to the channel.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class StoryConstraintSetUpdateLambda (
  private val `$scope`: ConstraintLayoutScope,
  private val `$start`: MutableState<RawConstraintSet?>,
  private val `$end`: MutableState<RawConstraintSet?>,
  private val `$channel`: Channel<RawConstraintSet>
) : () -> Unit {
  override fun invoke() {
     val newSet: RawConstraintSet = RawConstraintSet(`$scope`.containerObject.clone())
    // The first set seeds both states; later sets are sent through the channel
    if (`$start`.value != null && `$end`.value != null) {
      // trySend returns at once without suspending, so this block can run outside a coroutine.
      `$channel`.trySend(newSet)
    } else {
      `$start`.value = newSet
      `$end`.value = `$start`.value
    }
  }
}

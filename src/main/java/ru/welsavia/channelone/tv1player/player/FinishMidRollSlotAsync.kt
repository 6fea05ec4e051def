/*
 * Suspending wrapper that only calls finishMidRollSlot on the given player.
 */
package ru.welsavia.channelone.tv1player.player

internal suspend fun finishMidRollSlotAsync(player: ModernValvoroTVPlayer) {
  player.finishMidRollSlot()
}

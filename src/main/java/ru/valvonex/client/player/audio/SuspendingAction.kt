package ru.valvonex.client.player.audio

import kotlinx.coroutines.CoroutineScope

/**
 * One step of the audio player's work, run in the coroutine scope of the player that performs it.
 */
interface SuspendingAction {
    suspend fun CoroutineScope.perform()
}

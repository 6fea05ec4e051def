/*
 * Adapts one EpisodesBlockHolder call, loadAllEpisodesIfNeededSync, into a suspend function object
 * that takes a CoroutineScope.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.player.flow.EpisodesBlockHolder

class LoadAllEpisodesBlock(private val holder: EpisodesBlockHolder) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) { holder.loadAllEpisodesIfNeededSync() }

}

/*
 * Callbacks through which the orchestrator starts or stops video for one item.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.infinity.ItemId

interface InfinityVideoOrchestratorListener {
    fun onPlayVideoForItem(itemId: ItemId)
    fun onStopVideoForItem(itemId: ItemId)
}

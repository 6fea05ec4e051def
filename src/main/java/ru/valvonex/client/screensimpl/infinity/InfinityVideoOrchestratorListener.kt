package ru.valvonex.client.screensimpl.infinity

/**
 * Both callbacks run on the orchestrator's single background thread.
 */
interface InfinityVideoOrchestratorListener {

    /**
     * Запускает видео для item'а
     */
    fun onPlayVideoForItem(itemId: ItemId)

    /**
     * Останавливает видео для item'а
     */
    fun onStopVideoForItem(itemId: ItemId)
}

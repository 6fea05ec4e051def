package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent

internal class VideoItemLayoutEventHandler(
    private val playerController: InfinityPlayerController,
) {
    /**
     * Returns whatever the orchestrator call returns; this handler adds no logic of its own.
     */
    suspend operator fun invoke(event: VideoItemLayoutEvent) = with(playerController) {
        // логирует событие и обрабатывает его в фоновом скоупе оркестратора
        videoOrchestrator.onItemLayoutEvent(event)
    }
}

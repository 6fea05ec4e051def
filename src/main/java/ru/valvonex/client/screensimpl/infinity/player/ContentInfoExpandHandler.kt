/*
 * Handles a content-info expand by reporting it to flowRocketInteractor with true, and does
 * nothing else.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent

internal class ContentInfoExpandHandler(
    private val playerController: InfinityPlayerController
) : suspend (ContentInfoExpandEvent) -> Unit {

    override suspend fun invoke(event: ContentInfoExpandEvent) {
        playerController.flowRocketInteractor.contentInfo(true)
    }
}

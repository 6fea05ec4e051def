package ru.valvonex.client.screensimpl.supervpkpromo.factory

import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.state.SuperVpkState

/**
 * Builds the promo screen's state from its notification.
 */
public object SuperVpkStateFactory {

    /**
     * Copies what the promo screen shows: the main and title background images, the top and bottom
     * blocks, and the first button's caption. Missing data leaves the state's defaults.
     */
    fun from(notificationInfo: SuperVpkOverlay): SuperVpkState {
        val data = notificationInfo.data
        return SuperVpkState().apply {
            backgroundMainImg = data?.backgroundMainImg?.url
            backgroundTitleImg = data?.backgroundTitleImg?.url
            topBlock = data?.topBlock
            bottomBlock = data?.bottomBlock
            primaryTitle = data?.buttons?.firstOrNull()?.caption
            hasButtons = notificationInfo.hasButtons()
            hasOnlyOneButton = notificationInfo.hasOnlyOneButton()
        }
    }
}

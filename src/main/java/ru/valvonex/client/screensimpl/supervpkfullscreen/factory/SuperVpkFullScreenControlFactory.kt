/*
 * Picks buttons from a super VPK overlay's data by type: the first LINK, the first MAIN, and the
 * first of any other type. Each pick gives null when the overlay, its data or its buttons are
 * null, or when no button matches.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen.factory

import ru.valvonex.models.ButtonType
import ru.valvonex.models.Control
import ru.valvonex.models.SuperVpkOverlay

object SuperVpkFullScreenControlFactory {

    fun createLinkText(overlay: SuperVpkOverlay?): Control? {
        val buttons = overlay?.data?.buttons.orEmpty()
        return buttons.find { it.type == ButtonType.LINK }
    }

    fun createPrimaryButton(overlay: SuperVpkOverlay?): Control? {
        val buttons = overlay?.data?.buttons.orEmpty()
        return buttons.find { it.type == ButtonType.MAIN }
    }

    fun createSecondaryButton(overlay: SuperVpkOverlay?): Control? {
        val buttons = overlay?.data?.buttons.orEmpty()
        // first button that is neither the main button nor a link
        return buttons.find {
            it.type != ButtonType.MAIN && (it.type != ButtonType.LINK)
        }
    }
}

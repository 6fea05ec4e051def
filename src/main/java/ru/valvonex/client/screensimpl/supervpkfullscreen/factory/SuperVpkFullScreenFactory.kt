/*
 * Builds a SuperVpkFullScreenState from an optional overlay by copying text and image fields from
 * its data and taking the link, primary and secondary captions from the buttons the control
 * factory picks. A null overlay yields a state where every copied field is null and there is no
 * close button.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen.factory

import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

object SuperVpkFullScreenFactory {

    fun create(overlay: SuperVpkOverlay?): SuperVpkFullScreenState {

        val data = overlay?.data

        return SuperVpkFullScreenState().apply {

            title = data?.title
            subtitle = data?.subTitle
            bullets = data?.bullets
            // Only each entry's text is kept, and a null texts list leaves the array null.
            texts = data?.texts?.map { it.text }?.toTypedArray()

            SuperVpkFullScreenControlFactory
                .createLinkText(overlay)
                .let { linkText = it?.caption }

            overlay?.canBeClosed.let {
                // Both a null and a false canBeClosed give false.
                hasCloseButton = it == true
            }

            badge = data?.badge

            SuperVpkFullScreenControlFactory
                .createPrimaryButton(overlay)
                .let { primaryButton = it?.caption }

            SuperVpkFullScreenControlFactory
                .createSecondaryButton(overlay)
                .let { secondaryButton = it?.caption }

            buttonsBlockText = data?.buttonsBlockText
            // The tablet background comes from the image object's url, while the mobile one is
            // read from a separate full-screen URL field.
            backgroundTabletUrl = data?.backgroundImg?.url
            backgroundMobileUrl = data?.backgroundImgFullScreenUrl

        }
    }
}

/*
 * Reports a share click on a content page to Rocket as an other-button element named share. The
 * call carries the page for the content and the section from ContentBackgroundRocketInteractor,
 * and unlike the other interactors it passes no event details.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

class ShareContentRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mContentPage: RocketContentPage,
        private val mContentBackgroundRocketInteractor: ContentBackgroundRocketInteractor,
) {
    fun share(content: IContent) {
        mRocket.click(
            RocketUiFactory.otherButton("share"),
            mContentPage.getPage(content),
            mContentBackgroundRocketInteractor.section
        )
    }

    companion object
}

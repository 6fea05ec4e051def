/*
 * Sends one section impression for the quality-and-audio block of a content page, at the caller's
 * uiPosition and with no child elements. Event details and page both come from RocketContentPage
 * for the same content.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class QualityAndAudioRocketInteractor @Inject constructor(private val mRocket: Rocket,
                                                          private val mRocketContentPage: RocketContentPage) {

    /**
     * uiPosition is passed unchanged to RocketUiFactory.qualityAndAudio, with no range check here.
     */
    fun sendSectionImpression(content: IContent, uiPosition: Int) {
        mRocket.sectionImpression(
                RocketUiFactory.qualityAndAudio(uiPosition),
                RocketUIElement.EMPTY_ARRAY,
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content)
        )
    }
}

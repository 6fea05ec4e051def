package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject
import ru.valvonex.rocket.RocketUiFactory

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

/**
 * Presenter-scoped; exposes the shared ContentCardRocketInteractor to main-block code.
 */
@BasePresenterScope
class MainBlockRocketInteractor @Inject constructor(
    val mContentCardRocketInteractor: ContentCardRocketInteractor
) {
    /**
     * Impression of the date explanation under the title, named by the date shield text. Nothing
     * is sent while the shield is not built yet.
     */
    fun onContentExplanationRocketImpression(dateShield: String?) {
        if (dateShield.isNullOrEmpty()) return
        mContentCardRocketInteractor.sendSectionImpression(RocketUiFactory.contentExplanation(dateShield))
    }
}

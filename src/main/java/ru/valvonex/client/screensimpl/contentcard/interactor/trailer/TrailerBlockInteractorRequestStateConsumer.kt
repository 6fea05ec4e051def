/*
 * Sends impressions for the content card's background sections. On each emission (its value is
 * ignored) it reads the current content params and preview data from the params holder, looks up
 * the card background for those params, and builds a trailer section and a poster section from it.
 * If no background is found nothing is sent. If neither section could be built, one "empty"
 * background-motivation impression is sent instead. Otherwise the poster impression goes first,
 * then the trailer one.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.rocket.RocketUiFactory

internal class TrailerBlockInteractorRequestStateConsumer(
    private val interactor: TrailerBlockInteractor
) : Consumer<Any> {

    override fun accept(any: Any) {
        val rocketInteractor = interactor.mRocketInteractor
        val contentParams = rocketInteractor.mContentParamsHolder.contentParams
        val previewData = rocketInteractor.mContentParamsHolder.mPreviewData
        val background = rocketInteractor.mDataInteractor.get(contentParams)
        if (background != null) {
            val trailerSection = TrailerRocketInteractor.createBackgroundTrailerSection(background)
            val posterSection = TrailerRocketInteractor.createBackgroundPosterSection(background, previewData)
            val contentCardRocketInteractor = rocketInteractor.mContentCardRocketInteractor
            if (trailerSection == null && posterSection == null) {
                contentCardRocketInteractor.sendSectionImpression(
                    RocketUiFactory.contentBackgroundMotivation("empty", null, null)
                )
            } else {
                if (posterSection != null) {
                    contentCardRocketInteractor.sendSectionImpression(posterSection)
                }
                if (trailerSection != null) {
                    contentCardRocketInteractor.sendSectionImpression(trailerSection)
                }
            }
        }
    }
}

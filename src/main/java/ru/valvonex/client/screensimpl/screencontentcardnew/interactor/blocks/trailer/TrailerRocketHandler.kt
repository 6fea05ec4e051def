/*
 * Suspending handler that refreshes content info, starts two reactive use cases and then sends
 * impressions for the background sections. Changes in cast connection and in mute state are each
 * deduplicated, turned into flows and launched through fireUseCase under the keys "expand_trailer"
 * and "mute_state". The impressions depend on the trailer model for the current content params. If
 * there is no model, none are sent.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.newcontentcard.trailer.NewTrailerBlockState
import ru.valvonex.rocket.RocketUiFactory

internal class TrailerRocketHandler(private val trailerBlockInteractor: TrailerBlockInteractor) {
    suspend operator fun invoke(state: NewTrailerBlockState) {
        trailerBlockInteractor.updateContentInfo()

        // observeOn moves the mapping of each changed connection value onto the computation
        // scheduler.
        val distinctUntilChanged = trailerBlockInteractor.castBlockInteractor.castDeviceConnectedSubject
            .distinctUntilChanged(Functions.identity())
            .observeOn(RxUtils.COMPUTATION_SCHEDULER)
            .map(TrailerBlockInteractorUpdateExpandTrailerEnabledState1(trailerBlockInteractor))
        trailerBlockInteractor.fireUseCase(distinctUntilChanged.asFlow(), "expand_trailer")

        // MuteStateConsumer runs as a side effect before MuteStateMapper, and only when the value
        // differs from the previous one.
        val distinctUntilChangedMute = trailerBlockInteractor.contentCardMuteStateController.mMuteStateSubject
            .distinctUntilChanged(Functions.identity())
            .doOnNext(MuteStateConsumer(trailerBlockInteractor))
            .map(MuteStateMapper(trailerBlockInteractor))
        trailerBlockInteractor.fireUseCase(distinctUntilChangedMute.asFlow(), "mute_state")

        val params = trailerBlockInteractor.rocketInteractor.mContentParamsHolder.contentParams
        val previewData = trailerBlockInteractor.rocketInteractor.mContentParamsHolder.mPreviewData
        val trailerModel = trailerBlockInteractor.rocketInteractor.trailerDataInteractor.get(params)
        if (trailerModel != null) {
            val trailerSection = TrailerRocketInteractor.createBackgroundTrailerSection(trailerModel)
            val posterSection = TrailerRocketInteractor.createBackgroundPosterSection(trailerModel, previewData)
            val rocketInteractor = trailerBlockInteractor.rocketInteractor.contentCardRocketInteractor
            // If both sections exist, the poster is reported before the trailer. If neither can be
            // built, a fallback section labelled "empty" is sent instead.
            if (trailerSection != null || posterSection != null) {
                if (posterSection != null) {
	                rocketInteractor.sendSectionImpression(posterSection)
                }
                if (trailerSection != null) {
                    rocketInteractor.sendSectionImpression(trailerSection)
                }
            } else {
                val fallback = RocketUiFactory.contentBackgroundMotivation("empty", null, null)
                rocketInteractor.sendSectionImpression(fallback)
            }
        }
    }
}

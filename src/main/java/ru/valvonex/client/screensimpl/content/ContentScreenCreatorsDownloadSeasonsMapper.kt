/*
 * Maps values in the content screen's Rx chains, with classId choosing one of three behaviours. Id
 * 0 turns any trigger into the creators request for the init data's content. Id 1 turns a download
 * click into an Observable of follow-up work. Any other id builds a seasons state from card data.
 * Each branch reads the presenter's fields and interactors when apply runs, so the result reflects
 * the presenter's state at that moment. Branches 0 and 1 return streams, while the last returns a
 * plain state object.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import ru.valvonex.appcore.entity.VersionInfoProviderRunnerExternalSyntheticLambda0
import ru.valvonex.client.model.VideoLayerExternalSyntheticLambda6
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.content.event.DownloadClickEvent
import ru.valvonex.client.screensimpl.content.factory.SeasonsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ContentScreenInitData

// classId selects which of the merged lambda bodies runs
class ContentScreenCreatorsDownloadSeasonsMapper(val presenter: ContentScreenPresenter, val classId: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (classId) {
            // The input is ignored, and initData must be a ContentScreenInitData or the cast
            // throws. Each creators result is then mapped by ContentScreenCreatorsActionsMapper
            // with id 1.
            0 -> presenter.mCreatorsRequestInteractor.doBusinessLogic((presenter.initData as ContentScreenInitData).content)
                    .compose(RxUtils.betterErrorStackTrace())
                    .map(ContentScreenCreatorsActionsMapper(presenter, 1))
            1 -> {
                val event = o as DownloadClickEvent
                val observable: Observable<*>
                // Order matters here. An already downloaded item goes straight to navigation by
                // content id and yields an empty stream, so nothing is emitted downstream even if
                // a download would also be allowed.
                if (presenter.mHandleDownloadInteractor.isDownloaded(presenter.content)) {
                    presenter.mNavigationInteractor.doBusinessLogic(presenter.content.id)
                    observable = Observable.empty<Any>()
                } else if (HandleDownloadInteractor.canDownloadNow(presenter.mContentInfoUpdated,
                                presenter.content, presenter.seasons)) {
                    val navigationInteractor = presenter.mNavigationInteractor
                    // When downloading is possible now, the click becomes a navigator event
                    // through branch 2 of ContentScreenGuideRecommendationDownloadMapper before
                    // the doOnNext step.
                    observable = Observable.just(event)
                            .map(ContentScreenGuideRecommendationDownloadMapper(presenter, 2))
                            .doOnNext(VersionInfoProviderRunnerExternalSyntheticLambda0(navigationInteractor))
                } else {
                    // Otherwise the click passes on only if VideoLayerExternalSyntheticLambda6
                    // accepts it for this presenter. A passing click is then handled by
                    // ContentScreenDownloadSeasonClickConsumer with id 0.
                    observable = Observable.just(event).filter(VideoLayerExternalSyntheticLambda6(presenter))
                            .doOnNext(ContentScreenDownloadSeasonClickConsumer(presenter, 0))
                }
                observable
            }
            else -> {
                // Every classId other than 0 and 1 lands here, and the input must be an
                // InfoWithSeasonsData. The state uses the card's own content and its
                // isPurchasedBySubscription flag rather than presenter.content, plus the
                // presenter's DRM support.
                val cardModel = o as ContentCardInteractor.InfoWithSeasonsData
                val content = cardModel.content
                SeasonsStateFactory.create(content, cardModel.seasons, cardModel.continueWatchVideo, presenter.mResourcesWrapper, content.isPurchasedBySubscription, presenter.isDrmSupported())
            }
        }
    }
}

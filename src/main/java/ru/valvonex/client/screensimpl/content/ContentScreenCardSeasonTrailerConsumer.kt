/*
 * Routes RxJava emissions into ContentScreenPresenter. The classId fixed at construction selects
 * one of four behaviours, so each instance serves a single stream. The behaviours are: store the
 * loaded card state and start cast-button tracking, request a season purchase, close an open
 * quality tooltip, or record that all episodes are loaded. Each branch casts obj to the one type
 * it expects, so an instance fed any other type throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.content.event.ExpandTrailerClickEvent
import ru.valvonex.client.screensimpl.content.event.SecondButtonSeasonClickEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.modelrepository.rx.`UserRepositoryImpl$$ExternalSyntheticLambda4`
import ru.valvonex.models.screen.state.ContentCardState

/**
 * classId picks the handler; any id other than 0, 1 or 2 marks all episodes loaded.
 */
class ContentScreenCardSeasonTrailerConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                val contentCardState = obj as ContentCardState
                // Marks the card info as updated and caches the new state on the presenter before
                // the promo flag and the impression notification run.
                presenter.mContentInfoUpdated = true
                presenter.mContentCardState = contentCardState
                // Promo is turned on exactly when the card has a background URL; a null
                // backgroundUrl turns it off.
                presenter.mContentBackgroundRocketInteractor.setHasPromo(contentCardState.backgroundUrl != null)
                presenter.notifyDataLoadedForImpression()
                // Subscribes to cast-button visibility. Each emission first goes to a cast
                // consumer built with classId 0 and is then mapped. The use case is registered
                // under the key cast_button_visible.
                presenter.fireUseCase(
                    presenter.mCastInteractor.castButtonVisibleObservable
                        .doOnNext(ContentScreenCastClickContentConsumer(presenter, 0))
                        .map(`UserRepositoryImpl$$ExternalSyntheticLambda4`.`INSTANCE$ru$ivi$client$screensimpl$content$ContentScreenPresenter$$InternalSyntheticLambda$1$cff3f2175c4a64524a61a809b1d43e4e1ee78d65715dab41444235aa4c9219f9$1`),
                    "cast_button_visible"
                )
            }
            1 -> {
                val presenter = screenPresenter
                val event = obj as SecondButtonSeasonClickEvent
                // The purchase request uses the season of the currently selected tab and the
                // presenter's bundle flag; the event is only cast, and none of its fields are
                // read.
                presenter.mNavigationInteractor.doBusinessLogic(
                    ContentNavigationInteractor.BuySeasonEvent(
                        presenter.content,
                        presenter.getCurrentTabSeason(presenter.seasons),
                        presenter.mHasContentBundleOption
                    )
                )
            }
            2 -> {
                val presenter = screenPresenter
                val event = obj as ExpandTrailerClickEvent
                // The tooltip is only toggled while mIsRealQualityTooltipClicked is set; otherwise
                // the expand click changes nothing here.
                if (presenter.mIsRealQualityTooltipClicked) {
                    presenter.changeQualityTooltipState()
                }
            }
            else -> {
                val presenter = screenPresenter
                val finished = obj as Boolean
                // The Boolean's value is never read, so any emission, even false, marks all
                // episodes as loaded.
                presenter.mIsAllEpisodesLoaded = true
            }
        }
    }
}

/*
 * Turns a value from an Rx stream into content-screen state, with the branch fixed by classId.
 * Branch 0 and the default branch each take a Boolean and reconcile it with the favourite or
 * new-series flag kept in the presenter's ContentScreenInitData. They then build the actions state
 * from the presenter's content, its cached seasons and those flags. Branch 1 ignores its input and
 * builds init data for the rate popup. Branch 2 turns a FilmSerialCardContent into card state. The
 * presenter is shared mutable state, and the Boolean branches may write back into its initData.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.content.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.content.factory.ContentCardStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.state.ButtonsState

/**
 * Each instance serves one role, chosen by classId at construction; 0, 1 and 2 have their own
 * branches and every other value goes to the new-series branch.
 */
class ContentScreenActionsStateMapper public constructor(
    val screenPresenter: ContentScreenPresenter,
    val classId: Int
) : Function<Any, Any> {
    override fun apply(param: Any): Any {
        val originalItem: Boolean
        val pendingSubscriptionOnNewSeriesStatus: Boolean
        val addToWatchLater: Boolean
        val seasonsData: ContentCardInteractor.InfoWithSeasonsData?
        when (classId) {
            0 -> {
                val presenter4 = screenPresenter
                originalItem = param as Boolean
                // Once watch-later has been changed on this screen, the stored flag wins over the
                // incoming value. Otherwise the incoming value is adopted and written back.
                // Example: stored true, incoming false, no change -> result false, and stored
                // becomes false.
                if (presenter4.mIsWatchLaterChanged) {
                    addToWatchLater = (presenter4.initData as ContentScreenInitData).isInFavourite
                } else {
                    addToWatchLater = originalItem
                    (presenter4.initData as ContentScreenInitData).isInFavourite = addToWatchLater
                }
                // A non-null pending subscription status takes precedence over the one stored in
                // initData.
                pendingSubscriptionOnNewSeriesStatus = if (presenter4.mPendingSubscriptionOnNewSeriesStatus != null) {
                    presenter4.mPendingSubscriptionOnNewSeriesStatus
                } else {
                    (presenter4.initData as ContentScreenInitData).isSubscribedOnNewSeries
                }
                val content = presenter4.content
                seasonsData = presenter4.mInfoWithSeasonsData
                // Seasons are passed as null until mInfoWithSeasonsData is filled, which branch 0
                // of ContentScreenCreatorsActionsMapper does.
                return ActionsStateFactory.create(content, if (seasonsData != null) seasonsData.seasons else null, addToWatchLater, pendingSubscriptionOnNewSeriesStatus, presenter4.isDownloadVisible, presenter4.content.isFutureFake, presenter4.mResourcesWrapper)
            }
            1 -> {
                val presenter3 = screenPresenter
                // The incoming value is not read; only the presenter's content id and video flag
                // feed the popup data.
                return RateContentPopupScreenInitData.create(presenter3.content.id,
                        presenter3.content.isVideo)
            }
            2 -> {
                val presenter2 = screenPresenter
                val content = param as FilmSerialCardContent
                return ContentCardStateFactory.create(content, HandleDownloadInteractor.isSerial(content), presenter2.mIsRealQualityTooltipClicked)
            }
            else -> {
                val presenter = screenPresenter
                originalItem = param as Boolean
                // This is the counterpart of branch 0 for the new-series flag: a pending status
                // wins, otherwise the incoming value is adopted.
                if (presenter.mPendingSubscriptionOnNewSeriesStatus != null) {
                    pendingSubscriptionOnNewSeriesStatus = presenter.mPendingSubscriptionOnNewSeriesStatus
                } else {
                    pendingSubscriptionOnNewSeriesStatus = originalItem
                    // ButtonsState is re-fired only when the stored flag really changes, so equal
                    // repeats emit nothing. Example: stored false, incoming true -> stored becomes
                    // true and ButtonsState fires once; a second true does nothing.
                    if ((presenter.initData as ContentScreenInitData).isSubscribedOnNewSeries != pendingSubscriptionOnNewSeriesStatus) {
                        (presenter.initData as ContentScreenInitData).isSubscribedOnNewSeries = pendingSubscriptionOnNewSeriesStatus
                        presenter.fireUseCase(presenter.buttonsState, ButtonsState::class.java)
                    }
                }
                val content2 = presenter.content
                seasonsData = presenter.mInfoWithSeasonsData
                // Favourite is read straight from initData here, unlike branch 0, which reconciles
                // it with the incoming value.
                return ActionsStateFactory.create(content2, if (seasonsData != null) seasonsData.seasons else null, (presenter.initData as ContentScreenInitData).isInFavourite, pendingSubscriptionOnNewSeriesStatus, presenter.isDownloadVisible, presenter.content.isFutureFake, presenter.mResourcesWrapper)
            }
        }
    }
}

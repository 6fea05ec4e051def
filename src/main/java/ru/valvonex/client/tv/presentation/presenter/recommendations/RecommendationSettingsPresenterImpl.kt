/*
 * Drives a per-content recommendation dialog: it shows the content, fills an action list, and
 * turns clicks into use-case calls whose observers redraw single actions. initialize either shows
 * mContent directly or fetches the full card when the title is empty, then either shows two fixed
 * actions or loads queue, dislike and rating state. Action icons double as state: a click reads
 * mIconRes to decide whether the item is currently on, and the observer swaps the icon after
 * success. Flags gathered during the session are reported on back press, while removal reports its
 * own result and closes the dialog. Analytics go through mRocket with mRocketRoot as the section.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations

import android.text.TextUtils

import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject
import javax.inject.Named

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.DialogNavigator
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase
import ru.valvonex.client.tv.domain.usecase.recommendations.GetRecommendationSettingsUseCase
import ru.valvonex.client.tv.domain.usecase.recommendations.RemoveFromWatchHistoryUseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType
import ru.valvonex.client.tv.presentation.view.recommendations.RecommendationSettingsView
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.FilmSerialCardContent
import ru.valvonex.models.content.IContent
import ru.valvonex.models.recommendationSettingsResult.RecommendationSettingsReloadResult
import ru.valvonex.models.recommendationSettingsResult.RecommendationSettingsResult
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * mContent is a var because ContentObserver replaces it with the loaded card, and every later
 * click, title and analytics call reads the replacement.
 */
class RecommendationSettingsPresenterImpl
@Inject
constructor(
        private val mNavigator: Navigator,
        private val dialogNavigator: DialogNavigator,
        private val mGetContentUseCase: GetContentUseCase,
        private val mGetRecommendationSettingsUseCase: GetRecommendationSettingsUseCase,
        private val mChangeContentQueueStatusUseCase: ChangeContentQueueStatusUseCase,
        private val mChangeUserPreferencesUseCase: ChangeUserPreferencesUseCase,
        private val mRemoveFromWatchHistoryUseCase: RemoveFromWatchHistoryUseCase,
        private val mSubscriptionController: SubscriptionController,
        private val mStrings: StringResourceWrapper,
        @Named(value = "isFromUnfinished")
        private val mFromUnfinished: Boolean,
        private var mContent: IContent,
        private val mRocket: Rocket,
        private val mScreenResultProvider: ScreenResultProvider)
    : RecommendationSettingsPresenter() {

    // Rating from the settings load, 0 until ActionsObserver receives a result; handed to the rate
    // dialog as its starting value.
    private var mUserRating: Int = 0
    // Set only when a dislike change succeeds, and reported in the back-press result.
    private var mIsNotInterested: Boolean = false
    // Flipped on each watch-later click before the request finishes, so an even number of clicks
    // reports no change.
    private var mIsWatchLaterChanged: Boolean = false

    // Built on first use from whatever mContent is then; if the loaded card has already replaced
    // it, the section describes the loaded card, and it stays fixed afterwards.
    private val mRocketRoot by lazy {
        RocketUiFactory.contentChoicePopup(mContent)
    }

    // Releases the subscriptions held by these four use cases when the presenter is torn down.
    override fun dispose() {
        mGetContentUseCase.dispose()
        mGetRecommendationSettingsUseCase.dispose()
        mChangeContentQueueStatusUseCase.dispose()
        mChangeUserPreferencesUseCase.dispose()
    }

    // Used only when the title is empty; errors go to showErrorWithRetry, whose returned source
    // decides when the request is repeated.
    private inner class ContentObserver : RetryObserver<FilmSerialCardContent>() {

        override fun onStart() {
            // Clears the view so no stale content shows while the card loads.
            view.setContent(null)
        }

        override fun onNext(content: FilmSerialCardContent) {
            // Replaced before the impression so analytics and later clicks use the loaded data.
            mContent = content
            mRocket.sectionImpression(mRocketRoot,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                    mRocket.provideLastPageInitiator())
            mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
            view.setContent(content)
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            return showErrorWithRetry(e)
        }
    }

    private inner class ActionsObserver : RetryObserver<GetRecommendationSettingsUseCase.Result>() {

        /**
         * Shows the three action types without titles or icons so the list has its shape while
         * settings load.
         */
        override fun onStart() {
            view.setActions(listOf(BaseAction(DetailActionType.ACTION_WATCH_LATER),
                    BaseAction(DetailActionType.ACTION_ALREADY_SEEN),
                    BaseAction(DetailActionType.ACTION_NOT_INTERESTED)))
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            return showErrorWithRetry(e)
        }

        /**
         * Icon comes from two flags: for future fake content the queue flag picks
         * ic_remove_from_queue or ic_watch_later, otherwise ic_added_to_favorite or
         * ic_add_to_favorite. For example, isFutureFake false and isInQueue true gives
         * ic_added_to_favorite, which onItemClick later reads as already added.
         */
        override fun onNext(action: GetRecommendationSettingsUseCase.Result) {
            mUserRating = action.contentRatingData.value
            view.setActions(listOf(BaseAction(DetailActionType.ACTION_WATCH_LATER,
                    watchLaterTitle, null, if (mContent.isFutureFake)
                if (action.isInQueue) R.drawable.ic_remove_from_queue
                else R.drawable.ic_watch_later
            else
                if (action.isInQueue) R.drawable.ic_added_to_favorite
                else R.drawable.ic_add_to_favorite),
                    BaseAction(DetailActionType.ACTION_ALREADY_SEEN,
                            mStrings.getString(R.string.pc_action_already_seen), null,
                            R.drawable.ic_rate_content),
                    BaseAction(DetailActionType.ACTION_NOT_INTERESTED,
                            mStrings.getString(R.string.pc_action_dislike), null,
                            if (action.isInBadAdvice) R.drawable.ic_no_touch_selected else
                                R.drawable.ic_no_touch)))
        }
    }

    // isInQueue is the state before the click, and success inverts it: with isInQueue true,
    // isAdded becomes false and the plain icon is drawn, so the next click asks to add again.
    private inner class ChangeContentStatusObserver(private val isInQueue: Boolean) : DefaultObserver<Boolean>() {

        override fun onNext(success: Boolean) {
            val isAdded = !isInQueue
            view.updateAction(BaseAction(DetailActionType.ACTION_WATCH_LATER,
                    watchLaterTitle, null, if (mContent.isFutureFake) {
                if (isAdded) R.drawable.ic_remove_from_queue
                else R.drawable.ic_watch_later
            } else {
                if (isAdded) R.drawable.ic_added_to_favorite
                else R.drawable.ic_add_to_favorite
            }))
        }

        override fun onError(exception: Throwable) {
            // On failure the icon stays as it was and a result dialog for the watch-later action
            // is shown instead.
            dialogNavigator.showRecommendationResultDialog(mContent, true, DetailActionType.ACTION_WATCH_LATER)
        }
    }

    // isInDislike is the state before the click; success inverts it, redraws the icon and records
    // the new value in mIsNotInterested.
    private inner class ChangeUserPreferenceObserver(private val isInDislike: Boolean) : DefaultObserver<Boolean>() {

        override fun onNext(success: Boolean) {
            val isAdded = !isInDislike
            mIsNotInterested = isAdded
            view.updateAction(BaseAction(DetailActionType.ACTION_NOT_INTERESTED,
                    mStrings.getString(R.string.pc_action_dislike), null,
                    if (isAdded) R.drawable.ic_no_touch_selected
                    else R.drawable.ic_no_touch))
        }

        override fun onError(exception: Throwable) {
            dialogNavigator.showRecommendationResultDialog(mContent, true,
                    DetailActionType.ACTION_NOT_INTERESTED)
        }

    }

    // Removal path for the unfinished list: on success it stores a result whose third flag is true
    // and closes with a reload result; on failure it closes with no result stored.
    private inner class RemoveFromWatchHistoryObserver : DefaultObserver<Unit>() {

        override fun onNext(result: Unit) {
            mScreenResultProvider.setScreenResult(ScreenResultKeys.LONG_CLICK,
                    RecommendationSettingsResult(false, false, true))
            dialogNavigator.dismissDialogWithResult(RecommendationSettingsReloadResult(),
                    "recommendation_result")
        }

        override fun onError(exception: Throwable) {
            dialogNavigator.dismissDialog("recommendation_result")
        }
    }

    // Content display and action loading run independently, so either branch of the first check
    // can pair with either branch of the second.
    override fun initialize() {
        // An empty title means only identifiers are known, so the full card is fetched; otherwise
        // the same impression, subscription and display steps as ContentObserver.onNext run at
        // once.
        if (TextUtils.isEmpty(mContent.title)) {
            mGetContentUseCase.execute(ContentObserver(),
                    GetContentUseCase.Params(mContent, true))
        } else {
            mRocket.sectionImpression(mRocketRoot,
                    RocketUIElement.EMPTY_ARRAY,
                    RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                    mRocket.provideLastPageInitiator())
            mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases)
            view.setContent(mContent)
        }
        // The unfinished-list case shows fixed actions and skips the settings load, so mUserRating
        // stays 0 and ActionsObserver never runs.
        if (mFromUnfinished) {
            view.setActions(listOf(BaseAction(DetailActionType.ACTION_GO_TO_CONTENT_CARD,
                    mStrings.getString(R.string.pc_action_detail_info), null,
                    R.drawable.ic_arrow_long),
                    BaseAction(DetailActionType.ACTION_REMOVE, mStrings.getString(R.string.remove), null,
                            R.drawable.ic_delete)))
        } else {
            mGetRecommendationSettingsUseCase
                    .execute(ActionsObserver(),
                            GetRecommendationSettingsUseCase.Params(mContent.contentId, mContent.isVideo,
                                    mContent.isFutureFake))
        }
    }

    // The same result is stored with the provider and passed to the dismissal, then the back event
    // is logged.
    override fun onBackPressed() {
        mScreenResultProvider.setScreenResult(ScreenResultKeys.LONG_CLICK,
                RecommendationSettingsResult(mIsNotInterested, mIsWatchLaterChanged, false))
        dialogNavigator.dismissDialogWithResult(RecommendationSettingsResult(mIsNotInterested,
                mIsWatchLaterChanged, false),
                "recommendation_result")
        mRocket.back(mRocketRoot,
                RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                mRocket.provideLastPageInitiator())
    }

    override fun onItemClick(item: Any?) {
        // Items that are not BaseAction are ignored.
        if (item is BaseAction) {
            when (item.mType) {
                DetailActionType.ACTION_GO_TO_CONTENT_CARD -> {
                    dialogNavigator.dismissDialog("recommendation_result")
                    // With a positive compilationId the card opened is built from the compilation
                    // id rather than the content itself.
                    if (mContent.compilationId > 0) {
                        mNavigator.showContentScreen(
                                Content().apply {
                                    id = mContent.compilation.id
                                    kind = 2
                                }
                        )
                    } else {
                        mNavigator.showContentScreen(mContent)
                    }
                    mRocket.click(RocketUiFactory.otherButton("go_to_card",
                            mStrings.getString(R.string.pc_action_detail_info)),
                            RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                            mRocket.provideLastPageInitiator(), mRocketRoot)
                }
                DetailActionType.ACTION_WATCH_LATER -> {
                    // The current icon tells the state: either "added" icon means the content is
                    // queued, so the request asks for removal. The two Params branches differ only
                    // in passing mContent.isVideo as the second argument.
                    val isAdded = item.mIconRes == R.drawable.ic_added_to_favorite
                            || item.mIconRes == R.drawable.ic_remove_from_queue
                    mIsWatchLaterChanged = !mIsWatchLaterChanged
                    mChangeContentQueueStatusUseCase
                            .execute(ChangeContentStatusObserver(isAdded),
                                    if (mContent.isVideo)
                                        ChangeContentQueueStatusUseCase.Params(mContent.id,
                                                true, isAdded, !mContent.isFutureFake)
                                    else
                                        ChangeContentQueueStatusUseCase.Params(mContent.id,
                                                false, isAdded, !mContent.isFutureFake))
                    // Future fake content logs a notify button, other content an add-to-favorites
                    // button, both carrying the pre-click state.
                    mRocket.click(if (mContent.isFutureFake) {
                        RocketUiFactory.notifyButton(watchLaterTitle, isAdded)
                    } else {
                        RocketUiFactory.addToFavoritesButton(watchLaterTitle, isAdded)
                    },
                            RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                            mRocket.provideLastPageInitiator(), mRocketRoot)
                }
                DetailActionType.ACTION_ALREADY_SEEN -> {
                    // Opens the rating dialog with the rating from the last settings load.
                    dialogNavigator.showRateContentDialog(mContent, mUserRating)
                    mRocket.click(RocketUiFactory.contentEvaluateButton(
                            mStrings.getString(R.string.pc_action_already_seen)),
                            RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                            mRocket.provideLastPageInitiator(), mRocketRoot)
                }
                DetailActionType.ACTION_NOT_INTERESTED -> {
                    // The selected icon means the content is currently disliked, so the request
                    // asks to undo it; the branches again differ only by isVideo.
                    val isAdded = item.mIconRes == R.drawable.ic_no_touch_selected
                    mChangeUserPreferencesUseCase.execute(ChangeUserPreferenceObserver(isAdded),
                            if (mContent.isVideo)
                                ChangeUserPreferencesUseCase.Params(mContent.id, true, isAdded,
                                        "bad_advice")
                            else
                                ChangeUserPreferencesUseCase.Params(mContent.id, false, isAdded,
                                        "bad_advice"))

                    mRocket.click(RocketUiFactory.primaryButton("ban_content",
                            mStrings.getString(R.string.pc_action_dislike)),
                            RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                            mRocket.provideLastPageInitiator(), mRocketRoot)
                }
                DetailActionType.ACTION_REMOVE -> {
                    // The second Params value is true when the content has no positive
                    // compilationId.
                    val isFromCompilation = mContent.compilationId <= 0
                    mRemoveFromWatchHistoryUseCase.execute(RemoveFromWatchHistoryObserver(),
                            RemoveFromWatchHistoryUseCase.Params(mContent.id, isFromCompilation))
                    // The analytics element carries the compilation id when one is present,
                    // otherwise the content id.
                    mRocket.click(if (mContent.compilationId > 0) {
                        val content = mContent
                        RocketUiFactory.otherButtonWithCompilationId(content.compilation.id,
                                mStrings.getString(R.string.remove))
                    } else {
                        val content = mContent
                        RocketUiFactory.otherButtonWithContentId(content.id,
                                mStrings.getString(R.string.remove))
                    },
                            RocketDetailsCreator.createMonetization(mContent.getContentPaidTypes()),
                            mRocket.provideLastPageInitiator(), mRocketRoot)
                }
                // The dialog offers only the actions above.
                else -> {}
            }
        }
    }

    // Computed on each read from the current mContent, so it follows the replacement made by
    // ContentObserver.
    private val watchLaterTitle
        get() = if (mContent.isFutureFake) mStrings.getString(R.string.notify_me)
        else mStrings.getString(R.string.add_to_favorites)

    // Exposes the injected flag that chose the fixed actions in initialize.
    override val isFromUnfinished: Boolean
        get() = mFromUnfinished
}

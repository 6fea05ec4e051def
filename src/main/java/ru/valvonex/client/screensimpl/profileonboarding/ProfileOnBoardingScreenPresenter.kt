/*
 * Drives the profile onboarding screen: it loads pages of recommended content, records which
 * posters the user likes, sends each like or unlike to the server, and closes the screen with a
 * result. Poster clicks update the shared mCheckedItems and mCheckedItemsCount. That count decides
 * whether the ready button shows, and mCheckedItems is passed into every rendered item state and
 * impression report. A ready click shows a loader and schedules mCloseRunnable on the UI thread.
 * Every other exit path (back press, toolbar back, dismiss) first calls cancelPendingClose, so the
 * delayed close cannot navigate a second time after the screen has already left.
 */
package ru.valvonex.client.screensimpl.profileonboarding

import ru.valvonex.client.R

import android.util.SparseBooleanArray

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.profileonboarding.event.DismissButtonClickEvent
import ru.valvonex.client.screensimpl.profileonboarding.event.PosterClickEvent
import ru.valvonex.client.screensimpl.profileonboarding.event.ReadyButtonClickEvent
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingLikeInteractor
import ru.valvonex.client.screensimpl.profileonboarding.interactor.OnBoardingRecommendationsInteractor
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingNavigationInteractor
import ru.valvonex.client.screensimpl.profileonboarding.interactor.ProfileOnBoardingRocketInteractor
import ru.valvonex.client.screensimpl.profileonboarding.state.OnBoardingItemsState
import ru.valvonex.client.screensimpl.profileonboarding.state.ProgressButtonState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.Optional
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Every exit path sets PROFILE_ON_BOARDING_PASSED to true before navigating, so the caller sees
 * the onboarding as passed whichever way the user leaves.
 */
@BasePresenterScope
class ProfileOnBoardingScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigationInteractor: ProfileOnBoardingNavigationInteractor,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mRocketInteractor: ProfileOnBoardingRocketInteractor,
    private val mOnBoardingRecommendationsInteractor: OnBoardingRecommendationsInteractor,
    private val mOnBoardingLikeInteractor: OnBoardingLikeInteractor,
    private val mLoaderController: UiKitLoaderController,
) : BaseScreenPresenter<ProfileOnBoardingScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun provideRocketSection(): RocketUIElement {
        // The section depends only on where the screen was opened from, so it is taken from the
        // static getSection with mInitData.from rather than from the injected interactor.
        return ProfileOnBoardingRocketInteractor.getSection(mInitData.from)
    }

    override fun provideRocketPage(): RocketUIElement {
        return mRocketInteractor.getPage()
    }

    /**
     * Keyed by adapter position. An unliked poster keeps its key with the value false instead of
     * being removed.
     */
    val mCheckedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Running number of likes, changed by plus or minus one per click event rather than recounted
     * from mCheckedItems.
     */
    private var mCheckedItemsCount: Int = 0
    /**
     * Returns true so the back press is consumed here. Navigation gets a Tag.BackPressedEvent
     * instead of the plain from value used by the other exit paths.
     */
    override fun consumeBackPress(): Boolean {
        // Without this, a close scheduled by the ready button would still run after the back
        // navigation and navigate again.
        cancelPendingClose()
        setResult(ScreenResultKeys.PROFILE_ON_BOARDING_PASSED, true)
        mNavigationInteractor.doBusinessLogic(Tag.BackPressedEvent(mInitData.from))
        return true
    }

    override fun onEnter() {
        // The first load asks for the first page. A LoadNewDataEvent asks for the next one. Both
        // pass mCheckedItems so earlier likes stay marked.
        val useCase = mOnBoardingRecommendationsInteractor.doBusinessLogic(OnBoardingRecommendationsInteractor.Parameters(isLoadNext = false))
            .map {
                OnBoardingItemsState(
                    it,
                    mStringResourceWrapper,
                    mCheckedItems,
                )
            }
        fireUseCase(useCase, OnBoardingItemsState::class.java)
    }

    override fun onInited() {
        // Recomputes the button from the current count, so a screen re-inited with 6 likes already
        // counted shows the ready button straight away.
        fireState(ProgressButtonState(isReadyButtonVisible = mCheckedItemsCount >= PART_MIN_SELECTED_ITEMS))
    }

    override fun onLeave() {}

    /**
     * True only between a ready click scheduling mCloseRunnable and that runnable running or being
     * cancelled.
     */
    private var mIsClosePending: Boolean = false

    /**
     * Does nothing when no close is pending, so the loader is hidden only if the ready flow showed
     * it.
     */
    private fun cancelPendingClose() {
        if (mIsClosePending) {
            mIsClosePending = false
            ThreadUtils.removeUiCallback(mCloseRunnable)
            mLoaderController.hide()
        }
    }

    /**
     * Runs 2000 ms after a ready click. It clears the pending flag first, so a later
     * cancelPendingClose does not try to remove an already-run callback.
     */
    private val mCloseRunnable: Runnable = Runnable {
        mIsClosePending = false
        mLoaderController.hide()
        setResult(ScreenResultKeys.PROFILE_ON_BOARDING_PASSED, true)
        mNavigationInteractor.doBusinessLogic(mInitData.from)
    }

    /**
     * Returns one stream per event type. Each stream does its work in doOnNext side effects and
     * emits nothing the presenter uses.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf<Observable<*>?>(
            session.ofType(PosterClickEvent::class.java)
                .doOnNext { event ->
                    val isLiked = event.isLiked
                    // append keeps the map sorted, so clicking the same position again overwrites
                    // its earlier value.
                    mCheckedItems.append(event.position, isLiked)
                    // Liking posters 0 to 4 gives a count of 5, which reaches
                    // PART_MIN_SELECTED_ITEMS. Unliking one drops it to 4 and hides the button
                    // again.
                    mCheckedItemsCount += if (isLiked) 1 else -1
                    fireState(ProgressButtonState(isReadyButtonVisible = mCheckedItemsCount >= PART_MIN_SELECTED_ITEMS))

                    // The poster is looked up by position in the interactor's loaded contents. If
                    // no item is found, no like request and no analytics event are sent.
                    Optional.of(CollectionUtils.get(event.position, mOnBoardingRecommendationsInteractor.mContents))
                        .doIfPresent { contentItem: Content? ->
                            val likeUseCase = mOnBoardingLikeInteractor.doBusinessLogic(
                                OnBoardingLikeInteractor.Parameters(
                                    isLiked = event.isLiked,
                                    contentId = contentItem!!.contentId,
                                    isCompilation = contentItem.isCompilation,
                                )
                            ).map { ScreenState() }
                            // The like result is mapped to an empty ScreenState because only the
                            // request matters, not its response.
                            fireUseCase(likeUseCase, ScreenState::class.java)
                            // Analytics gets a one-based position, so the poster at index 0 is
                            // reported as 1.
                            mRocketInteractor.posterClick(event.position + 1, contentItem, event.isLiked, mInitData.from)
                        }
                },

            session.ofType(LoadNewDataEvent::class.java)
                .doOnNext {
                    // Asks for the page after those already loaded.
                    val useCase = mOnBoardingRecommendationsInteractor.doBusinessLogic(OnBoardingRecommendationsInteractor.Parameters(isLoadNext = true))
                        .map {
                            OnBoardingItemsState(
                                it,
                                mStringResourceWrapper,
                                mCheckedItems,
                            )
                        }
                    fireUseCase(useCase, OnBoardingItemsState::class.java)
                },

            session.ofType(DismissButtonClickEvent::class.java)
                .doOnNext { mRocketInteractor.dismissButtonClick(mInitData.from) }
                .doOnNext { cancelPendingClose() }
                .doOnNext { setResult(ScreenResultKeys.PROFILE_ON_BOARDING_PASSED, true) }
                .doOnNext { mNavigationInteractor.doBusinessLogic(mInitData.from) },

            session.ofType(ReadyButtonClickEvent::class.java)
                .doOnNext {
                    mRocketInteractor.readyButtonClick(mInitData.from)
                }
                .doOnNext {
                    // Cancelling first means a second ready click restarts the 2000 ms delay
                    // instead of queueing a second close runnable.
                    cancelPendingClose()
                    val subtitle = mStringResourceWrapper.getString(R.string.profile_on_boarding_personalization_subtitle)
                    mLoaderController.show(subtitle)
                    mIsClosePending = true
                    // The loader stays visible for PART_ON_BOARDING_CLOSE_DELAY ms before
                    // mCloseRunnable closes the screen.
                    ThreadUtils.postOnUiThreadDelayed(PART_ON_BOARDING_CLOSE_DELAY, mCloseRunnable)
                },

            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext { if (mInitData != null) { mRocket.cancel(provideRocketSection(), provideRocketPage()) } }
                .doOnNext { cancelPendingClose() }
                .doOnNext { setResult(ScreenResultKeys.PROFILE_ON_BOARDING_PASSED, true) }
                .doOnNext { mNavigationInteractor.doBusinessLogic(mInitData.from) },

            session.ofType(ItemsVisibleScreenEvent::class.java)
                .debounce(PAR_DELAY_IMPRESSION_TRACKING, TimeUnit.MILLISECONDS)
                .doOnNext { event ->
                    val rangeItems = mOnBoardingRecommendationsInteractor.getRange(
                        event.fromPosition,
                        event.toPosition,
                    )

                    // getRange can return null for the given positions. In that case no impression
                    // is reported.
                    if (rangeItems != null) {
                        mRocketInteractor.sectionImpression(
                            event.fromPosition,
                            event.toPosition,
                            rangeItems,
                            mCheckedItems,
                            mInitData.from,
                        )
                    }
                },
        )
    }

    /**
     * Lets the navigation interactor tell a hardware back press apart from the other exit paths,
     * which pass only the from value.
     */
    sealed class Tag {
        class BackPressedEvent(val from: ProfileOnBoardingScreenInitData.From) : Tag()
    }

    companion object {
        /**
         * Fewest liked posters needed before the ready button shows.
         */
        private const val PART_MIN_SELECTED_ITEMS: Int = 5
        /**
         * Milliseconds the loader stays visible after a ready click before the screen closes.
         */
        private const val PART_ON_BOARDING_CLOSE_DELAY: Long = 2000L
        /**
         * Scroll events must stop for this many milliseconds before the last visible range is
         * reported, so fast scrolling produces one impression report instead of many.
         */
        private const val PAR_DELAY_IMPRESSION_TRACKING: Long = 1000L
    }
}

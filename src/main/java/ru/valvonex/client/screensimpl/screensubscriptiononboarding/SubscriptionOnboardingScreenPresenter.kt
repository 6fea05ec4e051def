/*
 * Drives a multi-page onboarding screen. Each entry reads the current page from the init data and
 * fires the UI states for that page, while user events go to handler objects that share this
 * presenter's state. Meta-genre and suggestion selections build up in two mutable lists that
 * onEnter never clears. The suggestion list later feeds the preference call that runs before the
 * recommendations request. Loading work is wrapped as observables, prefixed with a loading state
 * and passed to fireUseCase, and fixed pieces go straight through fireState. Analytics go through
 * the rocket interactors, and the onboarding-passed flag is set false on init and true in
 * showRecommendsPage.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.SubscriptionOnboardingController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.AnimationEndEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.ShowAllRecommendsEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SkipOnboardingEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingContinueClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.SubscriptionOnboardingItemClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.MetaGenresStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory.SuggestionsStateFactory
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.CollectionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.MetaGenresInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.OnboardingContentUserPreferenceInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.RecommendsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SuggestionsInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.MetaGenresRocketInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.RecommendsRocketInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionOnboardingRocketInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SubscriptionResultRocketInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket.SuggestionsRocketInteractor
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.BackgroundState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.MetaGenresPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendItemState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingButtonTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingPageState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SuggestionsPageState
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.CardlistContent
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * The same ScreenResultProvider is handed to the base class and also kept as
 * mScreenResultProvider. Most dependencies are internal, so handler objects in the same module
 * that are built with this presenter can reach them.
 */
class SubscriptionOnboardingScreenPresenter @Inject constructor(rocket: Rocket,
                                                                screenResultProvider: ScreenResultProvider,

                                                                baseScreenDependencies: BaseScreenDependencies,
                                                                internal val mNavigationInteractor: SubscriptionOnboardingNavigationInteractor,

                                                                internal val mResourcesWrapper: ResourcesWrapper,
                                                                internal val mMetaGenresInteractor: MetaGenresInteractor,
                                                                internal val mSuggestionsInteractor: SuggestionsInteractor,
                                                                internal val mCollectionsInteractor: CollectionsInteractor,
                                                                internal val mInformerController: UiKitInformerController,
                                                                private val mOnboardingContentUserPreferenceInteractor: OnboardingContentUserPreferenceInteractor,
                                                                internal val mRecommendsInteractor: RecommendsInteractor,
                                                                internal val mUserController: UserController,
                                                                internal val mAppBuildConfiguration: AppBuildConfiguration,
                                                                private val mScreenResultProvider: ScreenResultProvider,

                                                                internal val mSubscriptionOnboardingRocketInteractor: SubscriptionOnboardingRocketInteractor,
                                                                internal val mMetaGenresRocketInteractor: MetaGenresRocketInteractor,
                                                                internal val mSuggestionsRocketInteractor: SuggestionsRocketInteractor,
                                                                internal val mRecommendsRocketInteractor: RecommendsRocketInteractor,
                                                                internal val mSubscriptionResultRocketInteractor: SubscriptionResultRocketInteractor,
                                                                private val mSubscriptionOnboardingController: SubscriptionOnboardingController,
                                                                internal val mNavigator: Navigator,
                                                                internal val mSubscriptionController: SubscriptionController,
                                                                internal val mAbTestsManager: AbTestsManager) : BaseScreenPresenter<SubscriptionOnboardingInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    // Set to false at the start of every onEnter and to true when the suggestions first page
    // starts loading.
    internal var mIsLoading: Boolean = false

    // Meta-genre selections, kept as Int values. MetaGenresStateFactory.create gets the list when
    // genre data arrives, and its size sets the button state.
    internal val mMetaGenresCheckedItems = ArrayList<Int>()
    // Suggestion selections. An empty list is one of the two conditions for the first suggestions
    // load, its size feeds the counter and button states, and the list is sent to the preference
    // interactor before recommendations are requested.
    internal val mSuggestionsCheckedItems = ArrayList<CardlistContent>()

    // Builds one stream per event class from the shared session with ofType, so an event reaches
    // only the handlers for its class. Every handler gets this presenter and acts through its
    // fields and methods. doOnNext leaves the emitted events unchanged, and the two back handlers
    // run in the order they are chained.
    override fun subscribeToScreenEvents(multiSubject: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf(
                // Back reports a cancel on the current page's section, then continues the flow.
                multiSubject.ofType(ToolBarBackClickEvent::class.java)
                        .doOnNext(SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents1(this))
                        .doOnNext(SubscribeToScreenEventsBackClickConsumer(this)),
                multiSubject.ofType(SkipOnboardingEvent::class.java)
                        .doOnNext(SubscribeToScreenEventsSkipConsumer(this)),
                multiSubject.ofType(SubscriptionOnboardingItemClickEvent::class.java)
                        .doOnNext(SubscribeToScreenEventsItemClickConsumer(this)),
                multiSubject.ofType(SubscriptionOnboardingContinueClickEvent::class.java)
                        .doOnNext(SubscriptionOnboardingContinueClickConsumer(this)),
                // Long clicks pass only for a non-child profile on a non-beta build.
                multiSubject.ofType(CollectionItemLongClickEvent::class.java)
                        .filter(CollectionLongClickFilter(this))
                        .doOnNext(RecommendsLongClickConsumer(this)),
                multiSubject.ofType(ShowAllRecommendsEvent::class.java)
                        .doOnNext(ShowAllRecommendsConsumer(this)),
                multiSubject.ofType(AnimationEndEvent::class.java)
                        .doOnNext(AnimationEndConsumer(this)),
                multiSubject.ofType(ItemsVisibleScreenEvent::class.java)
                        .doOnNext(SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents10(this)),
                multiSubject.ofType(LoadNewDataEvent::class.java)
                        .doOnNext(SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents11(this)),
                multiSubject.ofType(ConfigChangedEvent::class.java)
                        .doOnNext(SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents12(this)))
    }

    // Runs on every entry to the screen. It resets the loading flag, logs a page impression and
    // hides the title before the page-specific states. Only the META_GENRES branch fires a visible
    // SubscriptionOnboardingTitleState again.
    override fun onEnter() {
        mIsLoading = false
        mSubscriptionOnboardingRocketInteractor.pageImpression(RocketUiFactory.onboardingPage())
        fireState(SubscriptionOnboardingTitleState().apply { isVisible = false })

        // Pages with no branch of their own, such as RECOMMENDS, only get a
        // SubscriptionOnboardingPageState with true.
        when (mInitData.currentPage) {
            SubscriptionOnboardingPage.META_GENRES -> {
                mInitData.currentPage = SubscriptionOnboardingPage.META_GENRES

                fireState(BackgroundState(false))

                fireState(SubscriptionOnboardingPageState(mInitData.currentPage, true))

                // The live checked list goes to the factory with each genre result, so the built
                // state can reflect the current selections.
                val metaGenresData = mMetaGenresInteractor
                        .doBusinessLogic(null)
                        .map { metaGenres -> MetaGenresStateFactory.create(metaGenres, mMetaGenresCheckedItems) }

                val loadingState = MetaGenresPageState().apply { isLoading = true }

                // concatArray subscribes to the data source only after the single loading state
                // completes, so fireUseCase always sees the loading state first, e.g. [loading,
                // loaded] for one genre result.
                fireUseCase(Observable.concatArray(Observable.just(loadingState), metaGenresData), MetaGenresPageState::class.java)

                // The button is built from the selection count, e.g. 0 when nothing is checked
                // yet.
                fireState(MetaGenresStateFactory.createButton(mMetaGenresCheckedItems.size))

                fireState(SubscriptionOnboardingTitleState().apply {
                    title = mResourcesWrapper.getString(2131954725)
                    isVisible = true
                })

                fireState(SubscriptionOnboardingButtonTitleState().apply { title = mResourcesWrapper.getString(2131954721) })

                // The analytics section comes from the current page and is passed with the
                // onboarding page element to the meta-genre analytics call.
                val rocketMetaGenreSection = mSubscriptionOnboardingRocketInteractor.section(mInitData.currentPage, mResourcesWrapper)
                mMetaGenresRocketInteractor.metaGenreSuggestions(rocketMetaGenreSection, arrayOf<RocketUIElement>(RocketUiFactory.onboardingPage()))
            }
            SubscriptionOnboardingPage.SUGGESTIONS -> {
                // A full load happens only when the A/B flag is on and nothing is selected yet.
                // With the flag on and 3 items already selected, or with the flag off, the else
                // branch only refreshes the title, button and counter and fires no page state.
                if (mAbTestsManager.isNewProfileRecommendationsV3
                    && mSuggestionsCheckedItems.isEmpty()) {
                    fireState(BackgroundState(false))

                    // The current page is set before the page state is fired, so that state
                    // carries SUGGESTIONS.
                    mInitData.currentPage = SubscriptionOnboardingPage.SUGGESTIONS
                    updateSuggestionsButtonState()
                    fireState(SuggestionsStateFactory.createCounter(mSuggestionsCheckedItems.size))
                    fireState(SuggestionsStateFactory.createTitle(mResourcesWrapper, mAbTestsManager))
                    fireState(SubscriptionOnboardingButtonTitleState().apply { title = mResourcesWrapper.getString(2131954720) })
                    fireState(SubscriptionOnboardingPageState(mInitData.currentPage, false))

                    // Marks the load as running before the use case is started.
                    mIsLoading = true

                    val observable = mCollectionsInteractor.doBusinessLogic(false)

                    // The collections source is subscribed once; the first-page handler maps its
                    // result to a suggestions page state fired after the loading state.
                    val suggestionsData = observable
                        .flatMap(SubscriptionOnboardingScreenPresenterLoadSuggestionsPage1(this))

                    // Same pattern as the meta-genre load: an empty SuggestionsPageState with
                    // isLoading set comes first, then the mapped first-page result.
                    fireUseCase(
                        Observable.concatArray(Observable.just(SuggestionsPageState().apply { isLoading = true }),
                            suggestionsData)
                        , SuggestionsPageState::class.java)
                } else {
                    // Reuses whatever selections are already held. Nothing is loaded again and the
                    // current page is not changed.
                    fireState(SuggestionsStateFactory.createTitle(mResourcesWrapper, mAbTestsManager))
                    updateSuggestionsButtonState()
                    fireState(SuggestionsStateFactory.createCounter(mSuggestionsCheckedItems.size))
                }
            }
            SubscriptionOnboardingPage.PROCESSING -> {
                // The PROCESSING page shows no page-level states here. It goes straight to the
                // preference and recommendations chain.
                loadRecommendationsPage()
            }
            else -> {
                fireState(SubscriptionOnboardingPageState(mInitData.currentPage, true))
            }
        }
        // The returned Boolean is ignored. The call is made on every entry, after the
        // page-specific states.
        mScreenResultProvider.consumeScreenResult<Boolean>(ScreenResultKeys.DISABLE_REQUESTS)
        // Runs last on every entry, whichever page was handled.
        showPopupIfNoConnected()
    }

    override fun onLeave() {
    }

    // Sets the flag to false once per init. Only showRecommendsPage sets it back to true, so
    // leaving earlier leaves it false.
    override fun onInited() {
        mSubscriptionOnboardingController.saveOnboardingPassedProperty(false)
    }

    // Logs the back key under the current page's section, then sends a ContinueEvent. Its last
    // argument is true on every page except RECOMMENDS, e.g. SUGGESTIONS gives true and RECOMMENDS
    // gives false. Always returns true.
    override fun consumeBackPress(): Boolean {
        val rocketSection = mSubscriptionOnboardingRocketInteractor.section(mInitData.currentPage, mResourcesWrapper)
        val rocketSubscriptionOnboardingPage = RocketUiFactory.onboardingPage()
        mSubscriptionOnboardingRocketInteractor.backKeyEvent(rocketSection, rocketSubscriptionOnboardingPage)

        mNavigationInteractor.doBusinessLogic(SubscriptionOnboardingNavigationInteractor.ContinueEvent(mInitData.from, mInitData.navigationContext, mInitData.currentPage != SubscriptionOnboardingPage.RECOMMENDS))
        return true
    }

    // First shows a visible, disabled button in its loading state, then chains the calls: the
    // preference interactor runs first, and each value it emits starts a recommendations request
    // through flatMap. The recommendations result itself is dropped and replaced by a
    // SubscriptionOnboardingPageState with true. showRecommendsPage later reads
    // mRecommendsInteractor.mCache.
    fun loadRecommendationsPage() {
        fireState(SubscriptionOnboardingButtonState().apply {
            style = 2132018820
            isEnabled = false
            isLoading = true
            isVisible = true
        })

        // Built from the suggestion selections gathered on the SUGGESTIONS page.
        val useCaseParameters = OnboardingContentUserPreferenceInteractor.Parameters(mSuggestionsCheckedItems)
        val recommendData = mOnboardingContentUserPreferenceInteractor
                .doBusinessLogic(useCaseParameters)
                .flatMap {
                    mRecommendsInteractor.doBusinessLogic(null)
                            .map { SubscriptionOnboardingPageState(mInitData.currentPage, true) }
                }

        // Unlike the meta-genre and suggestions loads, no loading page state comes first. The
        // loading button fired above is the only indicator.
        fireUseCase(recommendData, SubscriptionOnboardingPageState::class.java)
    }

    // Shows the cached recommendations (if any) and marks the onboarding as passed
    internal fun showRecommendsPage() {
        // Copied to a local so the null check smart-casts it. A property of another class cannot
        // be smart-cast directly.
        val cache = mRecommendsInteractor.mCache
        // When the cache is null, the current page stays as it was and no header or items are
        // fired.
        if (cache != null) {
            mInitData.currentPage = SubscriptionOnboardingPage.RECOMMENDS
            fireState(BackgroundState(false))
            fireState(RecommendsHeaderState(true))

            val pageState = RecommendsPageState()
            // Keeps the cache order. Each entry is turned into full content, then into a
            // collection item state with a paid-footer from the subscription controller, and then
            // wrapped in a RecommendItemState with true. An empty cache still fires a page state
            // with an empty array.
            pageState.items = cache.map { lightContent ->
                val content = lightContent.toContent()
                val itemState = CollectionItemStateFactory.create(content)
                itemState.posterFooter = BindingSlimPosterBlockUtils.getContentPaidFooter(content, mSubscriptionController, mResourcesWrapper)
                RecommendItemState(itemState, true)
            }.toTypedArray()
            fireState(pageState)
        }
        // Runs whether or not the cache was present, and replaces the false stored in onInited.
        mSubscriptionOnboardingController.saveOnboardingPassedProperty(true)
    }

    // Called from both SUGGESTIONS branches of onEnter. It rebuilds the button from the current
    // count, e.g. SuggestionsStateFactory.createButton(2) after two picks.
    fun updateSuggestionsButtonState() {
        fireState(SuggestionsStateFactory.createButton(mSuggestionsCheckedItems.size))
    }

    // Returns EMPTY. Analytics in this presenter go through the rocket interactors with explicitly
    // built sections and pages.
    override fun provideRocketSection(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    // Returns EMPTY as well. The onboarding page element comes from
    // RocketUiFactory.onboardingPage() at each analytics call.
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }

    companion object
}

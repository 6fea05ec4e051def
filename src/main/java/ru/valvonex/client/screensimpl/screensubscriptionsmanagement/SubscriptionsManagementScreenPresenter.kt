/*
 * Drives the subscriptions management screen: on entry it combines subscription product options,
 * subscription info and landing subscriptions into a screen state, then loads poster images for
 * the subscriptions that show them. The state factory also returns subscription ids grouped by
 * category, which the presenter keeps in two shared lists. The poster loader and the click and
 * visibility handlers use those lists to turn UI category and subscription indices back into ids.
 * Screen events are mapped to navigation calls and to analytics calls on the rocket interactor,
 * which is also passed to the base presenter. The id lists are only filled once a state has been
 * built, so events arriving earlier resolve to id -1.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionClickEvent
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionVisibleEvent
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.factory.SubscriptionsManagementStateFactory
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor.SubscriptionsManagementRocketInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.models.SortModel
import ru.valvonex.models.landing.subscriptions.LandingSubscription
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionPostersState
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.Prefetcher

/**
 * Built by injection; the screen result provider, error handler, navigator and rocket interactor
 * also go to the base presenter, and the rest are kept for building state, loading posters and
 * handling events.
 */
@StabilityInferred(parameters = 0)
class SubscriptionsManagementScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mBillingRepository: BillingRepository,
    private val mCollectionItemsRepository: CollectionItemsRepositoryFlow,
    private val mLandingRepository: LandingRepository,
    private val mPrefetcher: Prefetcher,
    private val mRocketInteractor: SubscriptionsManagementRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mSubscriptionController: SubscriptionController,
    private val mUserController: UserController,
    private val navigator: Navigator,
    private val turkDiziStateInteractor: TurkDiziStateInteractor,
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Subscription ids as nested lists, one inner list per category in display order, so a UI pair
     * of category index and subscription index gives the id. The contents are replaced each time a
     * new state is built, and the list is wrapped so single calls from different coroutines are
     * synchronized.
     */
    private val subscriptionIdsCategorized = Collections.synchronizedList(mutableListOf<List<Int>>())
    /**
     * The same ids flattened in category order; an id's position here plus one is the 1-based
     * index sent with analytics. Example: categories [[5, 7], [9]] give [5, 7, 9], so id 9 has
     * index 3.
     */
    private val subscriptionIdsByPositions = Collections.synchronizedList(mutableListOf<Int>())

    companion object Constants

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onEnter() {
        // Each emission of product options starts a new subscriptions info flow, and each of its
        // emissions starts a new landing flow, all merged concurrently. So a fresh emission from
        // any source rebuilds the state, refreshes the id lists and starts poster loading again.
        fireUseCase(
            mBillingRepository
                .getSubscriptionProductOptions(false, false)
                .flatMapMerge { productOptions ->
                    mBillingRepository.getSubscriptionsInfo().flatMapMerge { subscriptionsInfo ->
                        mLandingRepository.getLandingSubscriptions().map { landingSubscriptions ->
                            SubscriptionsManagementStateFactory.create(
                                isSubscriptionsTestMode = mAppBuildConfiguration.isTestBuild,
                                strings = mStrings,
                                subscriptionController = mSubscriptionController,
                                productOptions = productOptions,
                                subscriptionsInfo = subscriptionsInfo,
                                landingSubscriptions = landingSubscriptions,
                                userController = mUserController,
                            ).also { state ->
                                subscriptionIdsByPositions.clear()
                                // The factory returns a pair: the screen state first and the
                                // category-grouped ids second. Both lists are refilled before
                                // loadPosters runs, because it reads the nested list; only the
                                // state itself is emitted.
                                subscriptionIdsByPositions.addAll(state.second.flatten())
                                subscriptionIdsCategorized.clear()
                                subscriptionIdsCategorized.addAll(state.second)
                                loadPosters(state.first.categories, landingSubscriptions)
                            }.first
                        }
                    }
                },
            SubscriptionsManagementState::class.java
        )

        // Started as its own use case, independent of the subscription state chain above.
        fireUseCase(turkDiziStateInteractor)
    }

    // Posters of every subscription that shows them are zipped into one state, one subscription at a time
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadPosters(
        categories: Array<SubscriptionsManagementCategoryState>?,
        landingSubscriptions: Array<LandingSubscription>?,
    ) {
        // Seeds the chain with one empty posters state, and each subscription that shows posters
        // adds a zip stage that appends its entry. With no such subscription, the seed is emitted
        // unchanged.
        fireUseCase(flowOf(SubscriptionsManagementPostersState().apply { postersBySubscriptions = emptyArray() }).flatMapMerge { state ->
            var flowState: Flow<SubscriptionsManagementPostersState> = flowOf(state)

            categories?.let {
                categories.forEachIndexed { categoryIndex, category ->
                    category.subscriptions?.forEachIndexed { subscriptionIndex, subscription ->
                        if (subscription.showPosters) {
                            // The UI indices are turned into the subscription id through the
                            // nested list. A missing category or position gives null, which
                            // matches no landing subscription, so that subscription gets no
                            // posters.
                            val internalSubscriptionIndex = subscriptionIdsCategorized
                                .getOrNull(categoryIndex)
                                ?.getOrNull(subscriptionIndex)

                            val landingSubscription = landingSubscriptions
                                ?.firstOrNull { it.subscriptionId == internalSubscriptionIndex }

                            landingSubscription?.let {
                                // The landing entry's svodId is the collection the posters are
                                // read from.
                                val collection = landingSubscription.svodId
                                val subscriptionId = landingSubscription.subscriptionId
                                val sort = SortModel().apply {
                                    // Ids listed in the controller's iviSubscriptionIds are sorted
                                    // by the "pop" key, and all others by "imdb".
                                    key = if (mSubscriptionController.iviSubscriptionIds.contains(subscriptionId)) {
                                        "pop"
                                    } else {
                                        "imdb"
                                    }
                                }

                                // zip pairs the nth value of the chain so far with the nth value
                                // of this collection flow. The combined flow therefore emits only
                                // once every collection has emitted, and it stops when the
                                // shortest one ends. Every stage mutates and returns the same seed
                                // object.
                                flowState = flowState.zip(
                                    mCollectionItemsRepository.getItems(
                                        CollectionItemsRepositoryFlow.Parameters(
                                            id = collection,
                                            from = 0,
                                            to = 39,
                                            onlyPosters = true,
                                            sortModel = sort,
                                            catalogInfo = null,
                                            extendParams = null
                                        )
                                    )
                                ) { postersState, contents ->
                                    postersState.apply {
                                        // postersBySubscriptions starts as an empty array, so let
                                        // runs and + builds a new array with this entry appended,
                                        // which is stored back below. Entries thus come in
                                        // category order, then subscription order.
                                        postersState.postersBySubscriptions?.let { postersBySubscriptions ->
                                            postersBySubscriptions + SubscriptionsManagementSubscriptionPostersState().apply {
                                                this.categoryIndex = categoryIndex
                                                this.subscriptionIndex = subscriptionIndex
                                                // Only the first poster URL of each item is taken,
                                                // and items without a poster or URL are dropped.
                                                // Each URL kept is queued on the prefetcher as it is
                                                // read.
                                                this.posters = contents.orEmpty().mapNotNull { programShortContent ->
                                                    programShortContent.posters
                                                        .getOrNull(0)
                                                        ?.url
                                                        ?.also(mPrefetcher::enque)
                                                }.toTypedArray()
                                            }
                                        }.also {
                                            postersState.postersBySubscriptions = it
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            }

            // The chain of zips built above is what this use case emits.
            flowState
        }, SubscriptionsManagementSubscriptionPostersState::class.java)
    }

    /**
     * No cleanup is done on leave.
     */
    override fun onLeave() {}

    /**
     * Each returned flow handles one event type. Both back events close the current fragment on
     * the main dispatcher, while the other handlers run without a dispatcher change here.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> = arrayOf(
        session.ofType<BackEvent>() // Back
            .onEach { navigator.closeCurrentFragment() }
            .flowOn(Dispatchers.Main),
        session.ofType<ToolBarBackClickEvent>() // Back
            .onEach { navigator.closeCurrentFragment() }
            .flowOn(Dispatchers.Main),
        session.ofType<SubscriptionsManagementSubscriptionClickEvent>() // Click on subscription
            .onEach { event ->
                if (event.isAvailable) {
                    // Events for unavailable subscriptions are ignored. Indices outside the stored
                    // lists give id -1. The position is the id's 1-based index in the flat list,
                    // or 0 when the id is absent, since indexOfFirst returns -1.
                    val orig = subscriptionIdsCategorized
                        .getOrNull(event.categoryIndex)
                        ?.getOrNull(event.subscriptionIndex)
                        ?: -1

                    val position = subscriptionIdsByPositions
                        .indexOfFirst { it == orig }
                        .plus(1)

                    // Active subscriptions and the others are reported through different analytics
                    // calls with the same id, position and title; a missing title is sent as an
                    // empty string.
                    if (event.isActiveSubscription) {
                        mRocketInteractor.activeSubscriptionClick(
                            bundleId = orig,
                            index = position,
                            title = event.uiTitle ?: "",
                        )
                    } else {
                        mRocketInteractor.subscriptionClick(
                            bundleId = orig,
                            index = position,
                            title = event.uiTitle ?: "",
                        )
                    }

                    // Navigation happens for every available subscription with the id resolved
                    // above, including -1 when the indices did not match.
                    navigator.showSubscription(
                        SubscriptionInitData().apply {
                            navigationContext = NavigationContext.SUBSCRIPTION_FROM_SUBSCRIPTIONS
                            subscriptionId = orig
                        }
                    )
                }
            },
        session.ofType<SubscriptionsManagementSubscriptionVisibleEvent>() // Subscription visible
            .onEach { event ->
                if (event.available) {
                    // Resolved exactly as for clicks, so an impression and a click on the same
                    // card report the same id and position.
                    val orig = subscriptionIdsCategorized
                        .getOrNull(event.categoryIndex)
                        ?.getOrNull(event.subscriptionIndex)
                        ?: -1

                    val position = subscriptionIdsByPositions
                        .indexOfFirst { it == orig }
                        .plus(1)

                    mRocketInteractor.subscriptionSectionImpression(
                        bundleId = orig,
                        index = position,
                        title = event.uiTitle,
                    )
                }
            },
        session.ofType<LoginClickEvent>() // Login
            .onEach {
                // The analytics call is made before navigating to login.
                mRocketInteractor.haveSubscriptionClick()

                navigator.showLogin(
                    LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_SUBSCRIPTIONS)
                )
            },
        session.ofType<ActivateCertificateClickEvent>() // Activate certificate
            .onEach {
                mRocketInteractor.activateCertificateClick()

                // Certificate activation opens with the default type and reuses the
                // login-from-subscriptions navigation context.
                navigator.showCertificateActivation(
                    CertificateActivationInitData(
                        CertificateActivationType.DEFAULT,
                        NavigationContext.LOGIN_FROM_SUBSCRIPTIONS,
                    ),
                )
            },
    )

    /**
     * Nothing to do here; loading is started from onEnter.
     */
    override fun onInited() {}
}

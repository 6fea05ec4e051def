/*
 * Presenter for the payment error result screen. On entry it builds the screen state for the error
 * type (subscription, forced renewal or content), passes the state's title and button captions to
 * the rocket interactor's setup, and fires the state. For content errors it may first load the
 * purchased item, then loads the content's details. Both results are cached in two fields that the
 * primary button handler reads later, so a click before the flows emit falls back to the branches
 * that don't need them. Close, back, primary and other button events all end in navigation through
 * the navigation interactor.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor
import ru.valvonex.client.screensimpl.paymenterrorresult.factory.ContentPaymentErrorResultStateFactory
import ru.valvonex.client.screensimpl.paymenterrorresult.factory.ForceRenewPaymentErrorResultStateFactory
import ru.valvonex.client.screensimpl.paymenterrorresult.factory.SubscriptionPaymentErrorResultStateFactory
import ru.valvonex.modelrepository.flow.ContentRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.PurchasedContent
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

@BasePresenterScope
internal class PaymentErrorResultScreenPresenter @Inject constructor(
    private val contentRepository: ContentRepository,
    private val navigationInteractor: PaymentErrorResultNavigationInteractor,
    private val purchasedContentInteractor: PurchasedContentInteractor,
    private val rocketInteractor: PaymentErrorResultRocketInteractor,
    private val strings: StringResourceWrapper,
    navigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<PaymentErrorResultInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    @Volatile private var content: IContent? = null
    /**
     * Set only when the content error type is ALREADY_BOUGHT, since only then is the
     * purchased-content flow collected.
     */
    @Volatile private var purchasedContent: PurchasedContent? = null

    /**
     * Back does the same as the close button: it sends the back event and then delegates
     * navigation. Returning true marks the press as handled.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.sendBackRocketEvent()
        navigationInteractor.handleCloseButtonClick(initData)
        return true
    }

    override fun onEnter() {
        // Subscription and forced renewal states depend only on initData, so they are built and
        // fired at once. Content may need data loaded first, and any other type fails the
        // assertion.
        when (initData.type) {
            ErrorResultType.SUBSCRIPTION -> {
                val state = SubscriptionPaymentErrorResultStateFactory.create(strings, initData)
                rocketInteractor.setup(state.title, state.primaryButtonCaption, state.otherButtonCaption)
                fireState(state)
            }
            ErrorResultType.FORCE_RENEW -> {
                val state = ForceRenewPaymentErrorResultStateFactory.create(strings, initData)
                rocketInteractor.setup(state.title, state.primaryButtonCaption, state.otherButtonCaption)
                fireState(state)
            }
            ErrorResultType.CONTENT -> {
                // If the content was already bought, the purchased item is fetched for playback
                // (id -1 when contentData is null). Otherwise a single placeholder ScreenState is
                // emitted so the flatMapLatest below still runs exactly once.
                val purchasedContentUseCase =
                    if (initData.errorInfo.type == PaymentErrorInfo.Type.ALREADY_BOUGHT) {
                        purchasedContentInteractor
                            .getPurchasedContentForPlayer(
                                initData.contentData?.contentId ?: -1,
                                initData.contentData?.objectType
                            )
                            .onEach {
                                // Cached for primaryButtonClickAction, where its content or season
                                // is preferred over the loaded content.
                                purchasedContent = it
                        }
                    } else {
                        flowOf(ScreenState())
                    }

                // Each new purchased-content emission cancels the running content flow and starts
                // a new one. The emitted value itself is unused; it only triggers the reload.
                fireUseCase(
                    flow = purchasedContentUseCase.flatMapLatest {
                        // Collections need no content details, so the state is built right away
                        if (initData.contentData?.objectType == ObjectType.COLLECTION) {
                            // Content purchases carry no promo code (as the chat's content error).
                            val state = ContentPaymentErrorResultStateFactory.create(
                                stringResourceWrapper = strings,
                                initData = initData,
                                addPromoCodeFeatureFlag = false,
                            )
                            // Setup runs before the state is emitted, so later rocket calls read
                            // these captions.
                            rocketInteractor.setup(state.title, state.primaryButtonCaption, state.otherButtonCaption)
                            return@flatMapLatest flowOf(state)
                        }
                        // The object type picks the repository call. Broadcasts and seasons have
                        // their own lookups; every other type, including a missing contentData,
                        // goes to getContentInfo.
                        val contentUseCase =
                            when (initData.contentData?.objectType) {
                                ObjectType.BROADCAST -> {
                                    FlowUtils
                                        .filterAndMapNotNull(
                                            contentRepository.getBroadcastInfo(initData.contentData?.contentId ?: -1)
                                        )
                                        .onEach {
                                            content = it
                                        }
                                }
                                ObjectType.SEASON -> {
                                    FlowUtils
                                        .filterAndMapNotNull(
                                            contentRepository.getSeasonInfo(initData.contentData?.contentId ?: -1)
                                        )
                                        .onEach {
                                            content = it
                                        }
                                }
                                else -> {
                                    FlowUtils
                                        .filterAndMapNotNull(
                                            contentRepository.getContentInfo(initData.contentData?.contentId ?: -1, true)
                                        )
                                        .onEach {
                                            content = it
                                        }
                                }
                            }
                        // Repeated equal items are dropped. The state is built from initData
                        // alone, so each distinct item yields the same state and repeats the
                        // rocket setup.
                        contentUseCase
                            .distinctUntilChanged()
                            .map {
                                val state = ContentPaymentErrorResultStateFactory.create(
                                    stringResourceWrapper = strings,
                                    initData = initData,
                                    addPromoCodeFeatureFlag = false,
                                )
                                rocketInteractor.setup(state.title, state.primaryButtonCaption, state.otherButtonCaption)
                                state
                            }
                    },
                    key = PaymentErrorResultScreen::class.java
                )
            }
            else -> Assert.fail("Unknown type ${initData.type} in PaymentErrorResultScreenPresenter")
        }
    }

    /**
     * Subscriptions go through the navigation interactor's handler. A bought content plays (a
     * broadcast or collection just closes this screen, a preorder goes back past the purchase), any
     * other content error opens its payment again; a forced renewal closes this screen.
     */
    private fun primaryButtonClickAction() {
        // Taken once so that both the direct calls and the fallback branch use the same navigator.
        val navigator = navigationInteractor.navigator
        when (initData.type) {
            ErrorResultType.SUBSCRIPTION -> navigationInteractor.subscriptionPrimaryButtonHandler(initData)
            ErrorResultType.CONTENT -> {
                val contentData = initData.contentData
                if (initData.errorInfo.type == PaymentErrorInfo.Type.ALREADY_BOUGHT) {
                    // Preference order: the purchased content, then the purchased season, then the
                    // loaded content. For example, a bought season whose purchased content is null
                    // plays the season.
                    val played = purchasedContent?.content ?: purchasedContent?.season ?: content
                    when {
                        // Broadcasts and collections are never played from here; only this screen
                        // is closed.
                        contentData?.objectType == ObjectType.BROADCAST
                            || contentData?.objectType == ObjectType.COLLECTION -> navigator.closeCurrentFragment()
                        // A null isPreorder counts as not a preorder. Playback also needs some
                        // item to have loaded; otherwise the else branch closes this screen
                        // together with the previous one.
                        contentData?.isPreorder != true && played != null ->
                            navigator.doInOneTransaction(PaymentResultPlayVideoTransaction(0, Video(played)))
                        else -> navigator.closeCurrentFragmentWithPrevious()
                    }
                } else {
                    // Closing this screen and opening payment happen in one transaction, so the
                    // payment screen replaces this one.
                    navigator.doInOneTransaction { nav ->
                        nav.closeCurrentFragment()
                        nav.showPaymentContent(PaymentInitData().apply {
                            type = when (contentData?.objectType) {
                                ObjectType.BROADCAST -> PaymentInitData.Type.BROADCAST
                                ObjectType.SEASON -> PaymentInitData.Type.SEASON
                                ObjectType.COLLECTION -> PaymentInitData.Type.COLLECTION
                                else -> if (content?.isCartoon == true) PaymentInitData.Type.CARTOON else PaymentInitData.Type.FILM
                            }
                            navigationContext = initData.navigationContext
                            contentId = contentData?.contentId ?: -1
                            // Without contentData the id is -1 and the type defaults to CONTENT,
                            // matching the fallbacks used when loading.
                            contentType = contentData?.objectType ?: ObjectType.CONTENT
                            quality = contentData?.quality
                            ownershipType = contentData?.ownershipType
                            duration = initData.duration
                            psKey = initData.psKey
                            currentPsAccountId = initData.psAccountId
                        })
                    }
                }
            }
            else -> navigator.closeCurrentFragment()
        }
    }

    /**
     * Nothing to do here; all loading starts in onEnter.
     */
    override fun onInited() = Unit

    /**
     * Nothing is released on leave; the presenter holds no listeners of its own to remove.
     */
    override fun onLeave() = Unit

    /**
     * Returns one flow per button event type. Each flow's onEach does that event's work, so all
     * three handlers share the cached content fields.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session
                .ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    // Same steps and order as consumeBackPress.
                    rocketInteractor.sendBackRocketEvent()
                    navigationInteractor.handleCloseButtonClick(initData)
                },
            session
                .ofType(PaymentErrorResultPrimaryButtonClick::class.java)
                .onEach {
                    // The primary action reads the cached fields as they are at click time.
                    primaryButtonClickAction()
                },
            session
                .ofType(PaymentErrorResultOtherButtonClick::class.java)
                .onEach {
                    // The caption comes from the last setup call made while the state was built.
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButton(
                            "to_content",
                            rocketInteractor.otherButtonCaption,
                        ),
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.provideRocketPage(),
                    )
                    // The other button is handled only for content errors, where it closes this
                    // screen together with the previous one; any other type fails the assertion.
                    when (initData.type) {
                        ErrorResultType.CONTENT -> {
                            navigationInteractor.navigator.closeCurrentFragmentWithPrevious()
                        }
                        else -> Assert.fail("No handler for other button click with type ${initData.type}")
                    }
                }
        )
}

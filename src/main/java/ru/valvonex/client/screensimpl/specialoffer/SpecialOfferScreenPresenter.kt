/*
 * Drives a special-offer popup through numbered stages kept in initData.currentStage. onEnter
 * builds the first SpecialOfferState from initData.offerStage. The view's button events arrive
 * through subscribeToScreenEvents, which reports each recognised click to the rocket interactor
 * before acting on it. A primary click in stage 1 activates a certificate and moves the screen to
 * stage 3 or 4 depending on the answer, while other stages hand the event to the navigation
 * interactor. An other-button click either opens a downsale screen built from a landing or cancels
 * auto-renewal through disableAutoRenewal. initData is shared mutable state: currentStage and
 * trimSubscriptionTime are rewritten here and read by later clicks and retries.
 */
package ru.valvonex.client.screensimpl.specialoffer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.factory.PurchaseRenewCancelFailFactory
import ru.valvonex.client.screensimpl.specialoffer.event.SpecialOfferOtherButtonClickEvent
import ru.valvonex.client.screensimpl.specialoffer.event.SpecialOfferPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferNavigationInteractor
import ru.valvonex.client.screensimpl.specialoffer.interactor.SpecialOfferRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.DownsaleInitData
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.SpecialOfferState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Takes two billing repositories. The flow-based one serves certificate activation, and the one
 * from the rx package serves renewal cancellation, whose answers are handled with doOnNext and
 * then converted to a flow.
 */
@BasePresenterScope
class SpecialOfferScreenPresenter @Inject constructor(
    private val mBillingRepository: BillingRepository,
    private val mBillingRepositoryRx: ru.valvonex.modelrepository.rx.BillingRepository,
    private val mRocketInteractor: SpecialOfferRocketInteractor,
    private val mNavigationInteractor: SpecialOfferNavigationInteractor,
    private val mStrings: StringResourceWrapper,
    mScreenResultProvider: ScreenResultProvider,
    private val mAuth: Auth,
    private val mLandingRepository: LandingRepository,
    disableSubscriptionAutoRenewalInteractor: DisableSubscriptionAutoRenewalInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
) : BaseCoroutineScreenPresenter<SpecialOfferInitData>(
    mScreenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator
) {

    override fun onInited() { }

    /**
     * A state is built only when consumeScreenResult for DISABLE_REQUESTS gives null. When a
     * result is returned under that key, the current state is left untouched. A currentStage other
     * than 1 or 2 also builds nothing here.
     */
    override fun onEnter() {
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            // stage 1 is the offer, stage 2 the reminder; 3 and 4 are set after activation
            when (initData.currentStage) {
                // Stages 1 and 2 produce identical states from offerStage. The stage number itself
                // matters only later, when it decides what the primary button does.
                1 -> {
                    val stage = initData.offerStage
                    // The single state from flowOf is filled inside onEach before it leaves the
                    // flow, so every field set in this block is already in place when
                    // tryFireUseCase's collector receives it.
                    tryFireUseCase(
                        flowOf(SpecialOfferState())
                            .onEach { state ->
                                state.displayType = initData.displayType
                                state.title = stage.title
                                state.description = stage.description
                                state.primaryButtonCaption = stage.primaryButtonCaption
                                state.otherButtonCaption = stage.otherButtonCaption

                                // Only SPECIAL_OFFER_WITH_IMAGE gets the stage's imageUrl. Every
                                // other display type gets a fixed drawable icon instead, and
                                // imageUrl keeps SpecialOfferState's default.
                                when (state.displayType) {
                                    DisplayType.SPECIAL_OFFER_WITH_IMAGE -> {
                                        state.imageUrl = stage.imageUrl
                                    }
                                    else -> {
                                        state.icon = 2131232048
                                    }
                                }
                                // setPopupSection runs before fireSectionImpression, so the
                                // impression is reported under this stage's uiId and title rather
                                // than under the previous section.
                                mRocketInteractor.setPopupSection(stage.uiId, stage.title)
                                mRocketInteractor.fireSectionImpression()
                            }
                    )
                }
                // Same state as stage 1; see the branch above.
                2 -> {
                    val stage = initData.offerStage
                    tryFireUseCase(
                        flowOf(SpecialOfferState())
                            .onEach { state ->
                                state.displayType = initData.displayType
                                state.title = stage.title
                                state.description = stage.description
                                state.primaryButtonCaption = stage.primaryButtonCaption
                                state.otherButtonCaption = stage.otherButtonCaption

                                when (state.displayType) {
                                    DisplayType.SPECIAL_OFFER_WITH_IMAGE -> {
                                        state.imageUrl = stage.imageUrl
                                    }
                                    else -> {
                                        state.icon = 2131232048
                                    }
                                }
                                mRocketInteractor.setPopupSection(stage.uiId, stage.title)
                                mRocketInteractor.fireSectionImpression()
                            }
                    )
                }
            }
        }
    }

    override fun onLeave() { }

    /**
     * Returns three flows, one per event type: close, primary and other button. Each runs its
     * onEach chain once per event of that type.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            collector.ofType(CloseButtonClickEvent::class.java)
                .onEach {
                    // The close click is first reported as a rocket cancel for the current section
                    // and page. Only then is the event passed to the navigation interactor, so the
                    // analytics call always precedes navigation.
                    mRocketInteractor.mRocket.cancel(
                        mRocketInteractor.provideRocketSection(),
                        RocketBaseEvent.Details.EMPTY,
                        mRocketInteractor.provideRocketPage()
                    )
                }
                .onEach { event ->
                    mNavigationInteractor.doBusinessLogic(event)
                },
            collector.ofType(SpecialOfferPrimaryButtonClickEvent::class.java)
                .onEach { event ->
                    event.stage = initData.currentStage
                    // The stage is copied onto the event so that the navigation interactor sees
                    // the stage current at click time. This first when only reports the click:
                    // stages 1 and 2 use offerStage's primary button ids, 3 uses resultStage
                    // through svodPeriodButton, and 4 uses a fixed id. Any other stage reports
                    // nothing.
                    when (event.stage) {
                        1,
                        2 -> {
                            val element = RocketUiFactory.primaryButton(
                                initData.offerStage.primaryButtonUiId,
                                initData.offerStage.primaryButtonCaption
                            )
                            mRocketInteractor.mRocket.click(
                                element,
                                mRocketInteractor.provideRocketPage(),
                                mRocketInteractor.provideRocketSection()
                            )
                        }
                        3 -> {
                            val element = RocketUiFactory.svodPeriodButton(
                                initData.resultStage.primaryButtonUiId,
                                initData.resultStage.primaryButtonCaption
                            )
                            mRocketInteractor.mRocket.click(
                                element,
                                mRocketInteractor.provideRocketPage(),
                                mRocketInteractor.provideRocketSection()
                            )
                        }
                        4 -> {
                            // The caption is the same string resource that the stage 4 state shows
                            // as its primary caption, so the reported caption matches the button
                            // text.
                            val element = RocketUiFactory.primaryButton(
                                "confirm",
                                mStrings.getString(R.string.string_7f140cb4)
                            )
                            mRocketInteractor.mRocket.click(
                                element,
                                mRocketInteractor.provideRocketPage(),
                                mRocketInteractor.provideRocketSection(),
                            )
                        }
                    }

                    // Decides the action after reporting. Stages 2, 3 and 4 go to the navigation
                    // interactor, and only stage 1 starts certificate activation, so a primary
                    // click in stage 3 or 4 never activates again.
                    when (event.stage) {
                        2, 3, 4 -> {
                            mNavigationInteractor.doBusinessLogic(event)
                        }
                        1 -> {
                            // Loading is shown before the request starts and is cleared by the map
                            // at the end of the chain below, once for each fresh answer.
                            fireState(
                                LoadingState(
                                    true,
                                    mStrings.getString(R.string.string_7f1407bf)
                                )
                            )
                            // Activation uses initData.key as the certificate. The answer flow may
                            // also carry cached entries.
                            val billingFlow = mBillingRepository.activateCertificateForCustomErrorHandling(
                                certificate = initData.key
                            )
                            // Answers marked fromCache are dropped, so only a fresh server answer
                            // can move the stage. Each remaining answer first updates the stage
                            // and state in onEach, then becomes LoadingState(false).
                            tryFireUseCase(
                                billingFlow
                                    .filter { !it.fromCache() }
                                    .onEach { inApp ->
                                        val product = inApp.get()
                                        // A non-null product means success and leads to stage 3
                                        // with resultStage content. A null from get() leads to
                                        // stage 4, an error popup built from string resources.
                                        if (product != null) {
                                            // Subscription options are refreshed only for a
                                            // subscription product whose discount_program is null.
                                            // Any other product skips the refresh but still
                                            // reaches stage 3.
                                            if (product.isSubscription && product.discount_program == null) {
                                                mAuth.updateSubscriptionOptions()
                                            }

                                            // currentStage is set before the new state is fired,
                                            // so a primary click after this point takes the 2, 3,
                                            // 4 branch and goes to navigation. For example, stage
                                            // 1 with a returned subscription product leads to
                                            // stage 3, and the next primary click is reported with
                                            // svodPeriodButton and then navigated.
                                            initData.currentStage = 3

                                            val stage = initData.resultStage
                                            tryFireUseCase(
                                                flowOf(SpecialOfferState())
                                                    .onEach { state ->
                                                        state.displayType = initData.displayType
                                                        state.title = stage.title
                                                        state.description = stage.description
                                                        state.primaryButtonCaption = stage.primaryButtonCaption
                                                        state.otherButtonCaption = stage.otherButtonCaption

                                                        when (state.displayType) {
                                                            DisplayType.SPECIAL_OFFER_WITH_IMAGE -> {
                                                                state.imageUrl = stage.imageUrl
                                                            }
                                                            else -> {
                                                                // Stage 3 uses a different fixed icon from the offer
                                                                // stages when the display type has no image.
                                                                state.icon = 2131232200
                                                            }
                                                        }

                                                        mRocketInteractor.setPopupSection(stage.uiId, stage.title)
                                                        mRocketInteractor.fireSectionImpression()
                                                    }
                                            )
                                        } else {
                                            // currentStage 4 makes later primary clicks report the
                                            // fixed confirm id and navigate, and makes later other
                                            // clicks report disable_autorenew and take the
                                            // cancellation path.
                                            initData.currentStage = 4

                                            // This state ignores initData's display type and
                                            // stages. It forces SPECIAL_OFFER_WITHOUT_IMAGE, so
                                            // only an icon is set and no imageUrl is needed.
                                            tryFireUseCase(
                                                flowOf(SpecialOfferState())
                                                    .onEach { state ->
                                                        state.displayType = DisplayType.SPECIAL_OFFER_WITHOUT_IMAGE
                                                        state.title = mStrings.getString(R.string.string_7f140cb6)
                                                        state.description = mStrings.getString(R.string.string_7f140cb5)
                                                        state.primaryButtonCaption = mStrings.getString(R.string.string_7f140cb4)
                                                        state.otherButtonCaption = mStrings.getString(R.string.string_7f140cb3)

                                                        state.icon = 2131232035

                                                        // The impression goes under the fixed section id
                                                        // general_error with the error title just set on the
                                                        // state.
                                                        mRocketInteractor.setPopupSection("general_error", state.title)
                                                        mRocketInteractor.fireSectionImpression()
                                                    }
                                            )
                                        }
                                    }
                                    .map { LoadingState(false) }
                            )
                        }
                    }
                },
            collector.ofType(SpecialOfferOtherButtonClickEvent::class.java)
                .onEach { event ->
                    event.stage = initData.currentStage
                    // Stages 1 and 2 report offerStage's other-button ids and stage 4 reports a
                    // fixed id. Stage 3 has no branch here or in the when below, so an other click
                    // in stage 3 neither reports nor acts.
                    when (event.stage) {
                        1,
                        2 -> {
                            val element = RocketUiFactory.otherButton(
                                initData.offerStage.otherButtonUiId,
                                initData.offerStage.otherButtonCaption
                            )
                            mRocketInteractor.mRocket.click(
                                element,
                                mRocketInteractor.provideRocketPage(),
                                mRocketInteractor.provideRocketSection(),
                            )
                        }
                        4 -> {
                            val element = RocketUiFactory.otherButton(
                                "disable_autorenew",
                                mStrings.getString(R.string.string_7f140cb3)
                            )
                            mRocketInteractor.mRocket.click(
                                element,
                                mRocketInteractor.provideRocketPage(),
                                mRocketInteractor.provideRocketSection(),
                            )
                        }
                    }

                    // Stages 1, 2 and 4 all end either in a downsale screen or in renewal
                    // cancellation.
                    when (event.stage) {
                        1,
                        2,
                        4 -> {
                            // get landing
                            if (initData.subscriptionId == 6) {
                                // The landing of this subscription, in the repository's declared
                                // form (it asks by subscription id).
                                val landingFlow = mLandingRepository.getLandingForCustomErrorHandling(
                                    initData.subscriptionId
                                )
                                // The landing decides the path. A SuccessResult carrying a
                                // non-empty Landing becomes DownsaleInitData and is navigated to.
                                // An error result, a value of another type or an empty landing
                                // falls back to disableAutoRenewal. Both branches return
                                // emptyFlow, so nothing from this chain reaches the state.
                                tryFireUseCase(
                                    landingFlow
                                        .flatMapMerge { result ->
                                            val downsaleInitData = ((result as? SuccessResult<*>)?.mT as? Landing)?.let { landing ->
                                                if (landing.isEmpty()) {
                                                    null
                                                } else {
                                                    // The MAIN block is parsed as the downsale
                                                    // activation state, and the ADDITIONAL block as its
                                                    // warning state.
                                                    val stateDownsaleActivate = BillingUtils.parseDownsaleActivate(
                                                        landing.getBlockByType(BlockType.MAIN)
                                                    )
                                                    val stateDownsaleWarning = BillingUtils.parseDownsaleWarning(
                                                        landing.getBlockByType(BlockType.ADDITIONAL)
                                                    )
                                                    // Besides the two parsed states, the downsale data
                                                    // carries over the subscription, parent page and
                                                    // purchase fields from initData, including the
                                                    // current trimSubscriptionTime.
                                                    DownsaleInitData().apply {
                                                        subscriptionId = initData.subscriptionId
                                                        activateState = stateDownsaleActivate
                                                        warningState = stateDownsaleWarning
                                                        parentPageUiId = initData.parentPageUiId
                                                        parentPageUiTitle = initData.parentPageUiTitle

                                                        subscriptionPurchaseId = initData.subscriptionPurchaseId
                                                        trimSubscriptionTime = initData.trimSubscriptionTime
                                                        isRebilling = initData.isRebilling
                                                        isInstantUnsubscribe = initData.isInstantUnsubscribe
                                                        subscriptionName = initData.subscriptionName
                                                        subscriptionFinishTime = initData.subscriptionFinishTime
                                                    }
                                                }
                                            }
                                            if (downsaleInitData != null) {
                                                mNavigationInteractor.doBusinessLogic(downsaleInitData)
                                                emptyFlow<ScreenState>()
                                            } else {
                                                disableAutoRenewal()
                                                emptyFlow<ScreenState>()
                                            }
                                        }
                                )
                            } else {
                                // Any other subscriptionId skips the landing request and cancels
                                // auto-renewal directly.
                                disableAutoRenewal()
                            }
                        }
                    }
                }

        )
    }

    /**
     * Shows loading, then requests renewal cancellation for initData.subscriptionPurchaseId with
     * the current trimSubscriptionTime. An error answer opens a SOMETHING_WENT_WRONG screen for
     * result. A success answer navigates with CancelAutoRenewalResultInitData. Called from the
     * other-button handler and recursively from its own error callback.
     */
    fun disableAutoRenewal() {
        fireState(
            LoadingState(
                true,
                mStrings.getString(R.string.string_7f1407bf)
            )
        )

        val cancelObservable = mBillingRepositoryRx.purchaseRenewCancel(
            initData.subscriptionPurchaseId,
            initData.trimSubscriptionTime
        )
            .doOnNext { answer ->
                when (answer) {
                    is ServerAnswerError<*> -> {
                        // The error screen's init data is built from the failed answer. The
                        // callback passed as the last argument clears trimSubscriptionTime and
                        // calls this method again. For example, a failure with trim true is
                        // retried with trim false, and any later retries also keep false.
                        startForResult(
                            ScreenResultKeys.SOMETHING_WENT_WRONG,
                            { PurchaseRenewCancelFailFactory.getInitData(mStrings, answer) },
                            {
                                initData.trimSubscriptionTime = false
                                disableAutoRenewal()
                            }
                        )
                    }
                    is SuccessResult<*> -> {
                        // The result screen receives the subscription and parent page fields, with
                        // trimSubscriptionTime as used by the request that succeeded, which is
                        // false after any retry.
                        mNavigationInteractor.doBusinessLogic(
                            CancelAutoRenewalResultInitData(
                                isRebilling = initData.isRebilling,
                                isInstantUnsubscribe = initData.isInstantUnsubscribe,
                                subscriptionFinishTime = initData.subscriptionFinishTime,
                                subscriptionName = initData.subscriptionName,
                                subscriptionId = initData.subscriptionId,
                                parentPageUiId = initData.parentPageUiId,
                                parentPageUiTitle = initData.parentPageUiTitle,
                                trimSubscriptionTime = initData.trimSubscriptionTime,
                            )
                        )
                    }
                }
            }
        // The observable is subscribed when tryFireUseCase collects the converted flow, so
        // doOnNext runs first and each answer then becomes LoadingState(false), hiding the loading
        // shown above.
        tryFireUseCase(
            useCase = cancelObservable.asFlow()
                .map { LoadingState(false) }
        )
    }

}

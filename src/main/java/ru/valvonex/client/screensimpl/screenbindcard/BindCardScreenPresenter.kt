/*
 * Runs a card-binding screen. Once the view sends its template wrapper event, the presenter asks
 * billing to add a CARDS account and loads the returned redirect URL into the web view. The bridge
 * callbacks from that page then decide the outcome. On success or payment check, it polls the Rx
 * account list until a card account absent from the snapshot taken in onInited shows up. It then
 * either activates the certificate from initData and opens a secret-activation result, or sets a
 * BIND_CARD success result and closes. Errors, repeat purchase and polling timeout close the
 * screen with a FAIL result, and entering the screen or starting payment sends rocket analytics
 * events.
 */
package ru.valvonex.client.screensimpl.screenbindcard

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.billing.card.TemplateBridge
import ru.valvonex.billing.card.TemplateBridgeListener
import ru.valvonex.billing.card.TemplateWebViewListener
import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenbindcard.event.BindCardTemplateWrapperEvent
import ru.valvonex.client.screensimpl.screenbindcard.interactor.BindCardRocketInteractor
import ru.valvonex.constants.ResultType
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.rx.BillingRepository as RxBillingRepository
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.BindCardInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Takes both the Flow and the Rx variant of the billing repository. The Flow one loads the
 * starting account snapshot and adds the card account, and the Rx one feeds the polling and the
 * certificate activation. initData, supplied through the base presenter, carries the binding type
 * and certificate that each outcome branch reads.
 */
@BasePresenterScope
class BindCardScreenPresenter @Inject constructor(
    private val mRocketInteractor: BindCardRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mBillingRepository: BillingRepository,
    private val mBillingRepositoryRx: RxBillingRepository,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
    private val mIntentStarter: IntentStarter,
    private val mSubscriptionController: SubscriptionController,
    private val mAliveRunner: AliveRunner,
) : BaseCoroutineScreenPresenter<BindCardInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator,
) {
    /**
     * Account list as seen when the screen started. It is written from the onInited flow and read
     * inside the Rx polling chain on another thread, hence volatile. While it is still null the
     * polling predicate is false, so no account can count as newly added.
     */
    @Volatile
    private var mPsAccounts: Array<PaymentSystemAccount>? = null

    /**
     * Set by each BindCardTemplateWrapperEvent before it is used; reading it before the first
     * event would throw UninitializedPropertyAccessException.
     */
    private lateinit var mTemplateWebViewWrapper: TemplateWebViewWrapper

    /**
     * Passed to loadUrl together with the bridge; it maps the web view's load progress to
     * LoadingState and treats any load error as a failed binding.
     */
    private val mTemplateWebViewListener = object : TemplateWebViewListener {
        override fun onLoadError(errorCode: Int?, errorText: String?) {
            fireState(LoadingState(false))
            val type = LinkPaymentMethodResultInitData.Type.FAIL
            // Navigation is posted to the UI thread through runOnUiWhileAlive, and closing this
            // screen and opening the result screen happen in one navigator transaction.
            mAliveRunner.runOnUiWhileAlive({
                mNavigator.doInOneTransaction { navigator ->
                    navigator.closeCurrentFragment()
                    // Only the WITH_RESULT_SCREEN type shows a FAIL result screen; the other types
                    // just close.
                    if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                        val data = LinkPaymentMethodResultInitData()
                        data.type = type
                        data.psMethod = PsMethod.CARD
                        navigator.showLinkPaymentMethodResult(data)
                    }
                }
            })
        }

        override fun onLoadFinished() {
            fireState(LoadingState(false))
        }

        override fun onLoadStarted() {
            fireState(LoadingState(true, mStrings.getString(R.string.loading)))
        }
    }

    /**
     * Receives the card page's bridge callbacks. onSuccess and onCheckPayment both confirm binding
     * by polling and differ only in the poll period, while onFail and onRepeatPurchase share the
     * failure path of onLoadError.
     */
    private val mTemplateBridgeListener = object : TemplateBridgeListener {
        override fun on3ds() {}

        // Errors and warnings only show a toast with the text and leave the screen open; details
        // is not used.
        override fun onCardError(text: String?, details: String?) {
            mIntentStarter.showToast(text)
        }

        override fun onCardWarning(text: String?, details: String?) {
            mIntentStarter.showToast(text)
        }

        override fun onCheckPayment() {
            // Polls every 5 seconds, so with the 60-tick limit the timeout fires about 305 seconds
            // after the call: the first tick comes after 5 s, and tick value 60 after 61 periods.
            val flow =
                checkPsAccountAdded(5)
                    .flatMap { _ ->
                        if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_SECRET_ACTIVATION) {
                            // Once the new card is seen, the certificate is activated and
                            // subscriptions are refreshed. The activation result is carried past
                            // the refresh by map, so the lookup by object_id below runs against
                            // refreshed subscriptions.
                            mBillingRepositoryRx.activateCertificate(initData.certificate)
                                .flatMap { certificate ->
                                    mSubscriptionController.refresh().map { certificate }
                                }
                                .flatMap { certificate ->
                                    if (ObjectType.SUBSCRIPTION == certificate.object_type) {
                                        // Subscription certificates open the secret-activation
                                        // result with the activation result and the matching
                                        // active subscription; any other object type just closes
                                        // this screen.
                                        mNavigator.doInOneTransaction { navigator ->
                                            navigator.closeCurrentFragment()
                                            val data = SecretActivationResultInitData()
                                            data.type = ResultType.SUCCESS
                                            data.certificate = initData.certificate
                                            data.activationResult = certificate
                                            data.purchase = mSubscriptionController.getActiveSubscriptionById(certificate.object_id)
                                            navigator.showSecretActivationResult(data)
                                        }
                                    } else {
                                        mNavigator.closeCurrentFragment()
                                    }
                                    // Returns an empty stream because the outcome is delivered by
                                    // navigation, so fireUseCase receives no ScreenState from this
                                    // branch.
                                    Observable.empty<ScreenState>()
                                }
                        } else {
                            // Observable.just wraps the side effects so they run only when the
                            // chain reaches this point after polling, not when the chain is built.
                            Observable.just(ScreenState())
                                .flatMap {
                                    // Set before closing so the BIND_CARD key already holds
                                    // SUCCESS when this screen goes away.
                                    setResult(ScreenResultKeys.BIND_CARD, ResultType.SUCCESS)
                                    val type = LinkPaymentMethodResultInitData.Type.SUCCESS
                                    mAliveRunner.runOnUiWhileAlive({
                                        mNavigator.doInOneTransaction { navigator ->
                                            navigator.closeCurrentFragment()
                                            if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                                                val data = LinkPaymentMethodResultInitData()
                                                data.type = type
                                                data.psMethod = PsMethod.CARD
                                                navigator.showLinkPaymentMethodResult(data)
                                            }
                                        }
                                    })
                                    Observable.empty<ScreenState>()
                                }
                        }
                    }
            // asFlow converts the cold Rx chain for the coroutine base presenter; polling starts
            // only when that flow is collected.
            fireUseCase(flow.asFlow(), ScreenState::class.java)
        }

        override fun onFail() {
            fireState(LoadingState(false))
            val type = LinkPaymentMethodResultInitData.Type.FAIL
            mAliveRunner.runOnUiWhileAlive({
                mNavigator.doInOneTransaction { navigator ->
                    navigator.closeCurrentFragment()
                    if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                        val data = LinkPaymentMethodResultInitData()
                        data.type = type
                        data.psMethod = PsMethod.CARD
                        navigator.showLinkPaymentMethodResult(data)
                    }
                }
            })
        }

        // Reports a click on the new_card payment form section to rocket analytics and changes no
        // screen state.
        override fun onGrootPaymentInitiateClick() {
            mRocketInteractor.mRocket.click(
                RocketUiFactory.goToPayment(),
                mRocketInteractor.provideRocketPage(),
                RocketUiFactory.paymentForm("new_card", mRocketInteractor.mStrings.getString(R.string.card_title))
            )
        }

        override fun onReady() {}

        // A repeat-purchase signal is handled exactly like onFail.
        override fun onRepeatPurchase() {
            fireState(LoadingState(false))
            val type = LinkPaymentMethodResultInitData.Type.FAIL
            mAliveRunner.runOnUiWhileAlive({
                mNavigator.doInOneTransaction { navigator ->
                    navigator.closeCurrentFragment()
                    if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                        val data = LinkPaymentMethodResultInitData()
                        data.type = type
                        data.psMethod = PsMethod.CARD
                        navigator.showLinkPaymentMethodResult(data)
                    }
                }
            })
        }

        // Same confirmation chain as onCheckPayment but polled every second, so tick value 60
        // arrives about 61 seconds after the call.
        override fun onSuccess() {
            val flow =
                checkPsAccountAdded(1)
                    .flatMap { _ ->
                        if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_SECRET_ACTIVATION) {
                            mBillingRepositoryRx.activateCertificate(initData.certificate)
                                .flatMap { certificate ->
                                    mSubscriptionController.refresh().map { certificate }
                                }
                                .flatMap { certificate ->
                                    if (ObjectType.SUBSCRIPTION == certificate.object_type) {
                                        mNavigator.doInOneTransaction { navigator ->
                                            navigator.closeCurrentFragment()
                                            val data = SecretActivationResultInitData()
                                            data.type = ResultType.SUCCESS
                                            data.certificate = initData.certificate
                                            data.activationResult = certificate
                                            data.purchase = mSubscriptionController.getActiveSubscriptionById(certificate.object_id)
                                            navigator.showSecretActivationResult(data)
                                        }
                                    } else {
                                        mNavigator.closeCurrentFragment()
                                    }
                                    Observable.empty<ScreenState>()
                                }
                        } else {
                            Observable.just(ScreenState())
                                .flatMap {
                                    setResult(ScreenResultKeys.BIND_CARD, ResultType.SUCCESS)
                                    val type = LinkPaymentMethodResultInitData.Type.SUCCESS
                                    mAliveRunner.runOnUiWhileAlive({
                                        mNavigator.doInOneTransaction { navigator ->
                                            navigator.closeCurrentFragment()
                                            if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                                                val data = LinkPaymentMethodResultInitData()
                                                data.type = type
                                                data.psMethod = PsMethod.CARD
                                                navigator.showLinkPaymentMethodResult(data)
                                            }
                                        }
                                    })
                                    Observable.empty<ScreenState>()
                                }
                        }
                    }
            fireUseCase(flow.asFlow(), ScreenState::class.java)
        }

    }

    /**
     * Emits the first account list holding a card account missing from mPsAccounts, then
     * completes. Interval ticks start at value 0 after one period, and each tick subscribes to the
     * Rx account list again. An emission without a new card ends that inner stream empty, so the
     * next tick tries again. take(1) stops the interval on the first match, and callers ignore the
     * emitted value.
     */
    fun checkPsAccountAdded(seconds: Long): Observable<Array<PaymentSystemAccount?>?> {
        return Observable.interval(seconds, TimeUnit.SECONDS)
            .takeUntil {
                // Once the tick value reaches ATTEMPTS_COUNT, the screen closes with FAIL.
                // takeUntil still forwards that last tick before completing, so one more account
                // check is made after the navigation is posted.
                if (it >= ATTEMPTS_COUNT) {
                    fireState(LoadingState(false))
                    val type = LinkPaymentMethodResultInitData.Type.FAIL
                    mAliveRunner.runOnUiWhileAlive({
                        mNavigator.doInOneTransaction { navigator ->
                            navigator.closeCurrentFragment()
                            if (initData.type == BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN) {
                                val data = LinkPaymentMethodResultInitData()
                                data.type = type
                                data.psMethod = PsMethod.CARD
                                navigator.showLinkPaymentMethodResult(data)
                            }
                        }
                    })
                    true
                } else {
                    false
                }
            }
            .flatMap {
                mBillingRepositoryRx.psAccounts
                    .takeWhile { accounts: Array<PaymentSystemAccount> ->
                        // passes while the list holds a card account that was not there on screen start
                        val psAccounts = mPsAccounts
                        // Newness is tested with indexOf, so it depends on PaymentSystemAccount
                        // equality against the snapshot. For example, with snapshot [A], the list
                        // [A, B] passes when B is a CARDS account, while [A] alone does not.
                        psAccounts != null && accounts.any { account: PaymentSystemAccount -> psAccounts.indexOf(account) < 0 && account.ps_key == PsKey.CARDS }
                    }
            }
            .take(1)
    }

    override fun onEnter() {
        // Uses the same new_card payment form element as the click event, so the impression and
        // the click name one section.
        val element = RocketUiFactory.paymentForm("new_card", mRocketInteractor.mStrings.getString(R.string.card_title))
        // The cast requires the interactor's initData to be a BindCardInitData; any other type
        // throws ClassCastException here.
        val rocketInitData = mRocketInteractor.initData as BindCardInitData
        val details = when (rocketInitData.type) {
            BindCardInitData.Type.BIND_CARD_WITHOUT_RESULT_SCREEN,
            BindCardInitData.Type.BIND_CARD_WITH_RESULT_SCREEN -> {
                val details = RocketBaseEvent.Details()
                // Details.put takes the value first, then the key
                details.put("certificate", "certificate_action")
                // A null certificate is reported as unknown instead of being left out of the
                // details.
                details.put(rocketInitData.certificate ?: "unknown", "certificate_key")
                details
            }
            // Secret activation differs from plain binding only in the action value.
            BindCardInitData.Type.BIND_CARD_WITH_SECRET_ACTIVATION -> {
                val details = RocketBaseEvent.Details()
                details.put("secret_activate", "certificate_action")
                details.put(rocketInitData.certificate ?: "unknown", "certificate_key")
                details
            }
            else -> RocketBaseEvent.Details.EMPTY
        }
        mRocketInteractor.mRocket.sectionImpression(
            element,
            RocketUIElement.EMPTY_ARRAY,
            details,
            mRocketInteractor.provideRocketPage()
        )
    }

    /**
     * Captures the accounts present before binding starts. Each emission replaces the snapshot,
     * and mapping to ScreenState lets the base class publish a plain state.
     */
    override fun onInited() {
        fireUseCase(
            mBillingRepository.getPsAccounts()
                .onEach { mPsAccounts = it }
                .map { ScreenState() },
            ScreenState::class.java
        )
    }

    override fun onLeave() {}

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(BindCardTemplateWrapperEvent::class.java)
                .onEach { event ->
                    mTemplateWebViewWrapper = event.templateWrapper
                    // Loading is shown before the add request; the web view listener clears it
                    // when the page finishes or fails.
                    fireState(LoadingState(true, mStrings.getString(R.string.loading)))
                    // flowOn applies only to the operators above it. The first flowOn moves the
                    // addPsAccount request to Dispatchers.IO, and the second runs loadUrl on the
                    // main thread, where Android web views must be used.
                    fireUseCase(
                        mBillingRepository.addPsAccount(PsKey.CARDS)
                            .flowOn(Dispatchers.IO)
                            .onEach {
                                // Loads the redirect URL returned by the add request, with the
                                // bridge routing page callbacks to mTemplateBridgeListener.
                                mTemplateWebViewWrapper.loadUrl(
                                    it.redirect_url,
                                    mTemplateWebViewListener,
                                    TemplateBridge(mTemplateBridgeListener, "", "", "")
                                )
                            }
                            .flowOn(Dispatchers.Main)
                            .map { LoadingState(false) },
                        LoadingState::class.java
                    )
                }
        )
    }

    companion object {
        /**
         * Tick value at which polling gives up: about 61 seconds with 1-second ticks and about 305
         * seconds with 5-second ticks.
         */
        private const val ATTEMPTS_COUNT = 60
    }
}

/*
 * Drives the certificate activation result screen. On init it picks a state builder from the
 * activation type (DEFAULT or SECRET) and the result type, stores the result in mScreenState,
 * reports impressions through rocketInteractor, and publishes the state with fireState. The
 * DEFAULT fail case is different: it hands the interactor's flow to DefaultFailFlow, whose
 * collector sets mScreenState and sends its own impressions. Back press, the close click and some
 * primary-button clicks all go through processExitDefault or processExitSecret. These either close
 * the screen, run a CertificateActivationResultTransaction, or run the subscription-result
 * business logic and then navigate based on the previous screen. Purchase-option clicks replace
 * this screen with the subscription payment screen.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import org.joda.time.DateTime

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.billing.utils.CurrencyUtils
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.SuperVpkOnSubsResultRxInteractor
import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivationresult.event.CertificateActivationResultPurchaseOptionClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor
import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultStateInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Several dependencies are public vals because CertificateActivationResultTransaction and
 * DefaultFailCollector read them through the presenter: navigator, rocketInteractor,
 * subscriptionController, aliveRunner and superVpkOnSubsResultInteractor.
 */
@BasePresenterScope
class CertificateActivationResultScreenPresenter @Inject constructor(
    val strings: StringResourceWrapper,
    val rocketInteractor: CertificateActivationResultRocketInteractor,
    val timeProvider: TimeProvider,
    val appStatesGraph: AppStatesGraph,
    val navigator: Navigator,
    val certificateActivationResultStateInteractor: CertificateActivationResultStateInteractor,
    val subscriptionController: SubscriptionController,
    val superVpkOnSubsResultInteractor: SuperVpkOnSubsResultRxInteractor,
    val aliveRunner: AliveRunner,
    val screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,

    ) : BaseCoroutineScreenPresenter<CertificateActivationResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    @Volatile
    var mScreenState: CertificateActivationResultState? = null


    /*
    Обработка интентов
    */

    override fun onEnter() {

    }

    override fun onLeave() {

    }

    /**
     * Builds the first state from initData. Every synchronous branch follows the same order: store
     * mScreenState, set screenUiTitle, call notifyDataLoadedForImpression, send the impressions,
     * then fireState. Any combination not matched here shows nothing.
     */
    override fun onInited() {
        when (initData.certificateActivationType) {
            CertificateActivationType.DEFAULT -> {
                when (initData.type) {
                    ResultType.SUCCESS -> {
                        // A ready-made state passed in initData is shown as is. It gets Super VPC
                        // and error-free-day section impressions instead of the generic success
                        // impression.
                        initData.stateForReplacement?.let { state ->
                            mScreenState = state
                            rocketInteractor.screenUiTitle = state.title.orEmpty()
                            rocketInteractor.notifyDataLoadedForImpression()
                            rocketInteractor.rocket.sectionImpression(
                                RocketUiFactory.superVpk(state.superVpkRuleId, SuperVpkCommunicationType.SUBSCRIPTION_OPTIONS.token, state.superVpkTitle),
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                rocketInteractor.getPage()
                            )
                            rocketInteractor.rocket.sectionImpression(
                                RocketUiFactory.errorFreeDayOffer(state.superVpkTitle),
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                rocketInteractor.getPage(), rocketInteractor.getResultRocketSection()
                            )
                            fireState(state)
                        } ?: run {
                            // Server time is read once and passed to the builder, so the footer's
                            // day count is based on a single timestamp.
                            val serverTime = timeProvider.serverTime
                            // Without an activation result, an empty
                            // CertificateActivationResultState is still published.
                            val state = initData.activationResult?.let {
                                buildCertificateActivationDefaultSuccessState(initData.type, it, serverTime)
                            } ?: run {
                                CertificateActivationResultState()
                            }
                            mScreenState = state
                            rocketInteractor.screenUiTitle = state.title.orEmpty()
                            rocketInteractor.notifyDataLoadedForImpression()
                            rocketInteractor.sendSuccessSectionImpression()
                            fireState(state)
                        }
                    }

                    ResultType.FAIL -> {
                        // The fail state arrives asynchronously from the interactor.
                        // DefaultFailFlow wraps it so each emitted state is stored, tracked and
                        // possibly redirected before fireUseCase receives it.
                        val flow = certificateActivationResultStateInteractor.createFailState(initData)
                        fireUseCase(
                            DefaultFailFlow(flow, this),
                            CertificateActivationResultState::class.java
                        )
                    }
                    else -> {}
                }
            }

            CertificateActivationType.SECRET -> {
                when (initData.type) {
                    ResultType.SUCCESS -> {
                        // A missing purchase falls back to an empty state rather than failing.
                        val state = initData.purchase?.let {
                            buildSecretCertificateAfterPurchaseSuccessState(
                                initData.type,
                                it,
                            )
                        } ?: run {
                            CertificateActivationResultState()
                        }
                        mScreenState = state
                        rocketInteractor.screenUiTitle = state.title.orEmpty()
                        rocketInteractor.notifyDataLoadedForImpression()
                        rocketInteractor.sendSuccessSectionImpression()
                        fireState(state)
                    }

                    ResultType.FAIL -> {
                        // The secret fail state uses only fixed strings, so it does not depend on
                        // the purchase.
                        val state = buildSecretCertificateAfterPurchaseFailState(initData.type)
                        mScreenState = state
                        rocketInteractor.screenUiTitle = state.title.orEmpty()
                        rocketInteractor.notifyDataLoadedForImpression()
                        // The failure is reported twice, as a section impression and as an error
                        // event, both carrying getFailError().
                        rocketInteractor.rocket.sectionImpression(
                            rocketInteractor.getResultRocketSection(),
                            RocketUIElement.EMPTY_ARRAY,
                            rocketInteractor.getDetails(), RocketEvent.Purchase.EMPTY, rocketInteractor.getFailError(), rocketInteractor.getPage()
                        )
                        rocketInteractor.rocket.error(
                            rocketInteractor.getResultRocketSection(), RocketEvent.Purchase.EMPTY, rocketInteractor.getFailError(), rocketInteractor.getPage()
                        )
                        fireState(state)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Logs a back event and then takes the same exit path as the close button. It returns false in
     * every branch, including unknown activation types.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.rocket.back(rocketInteractor.getPage(), rocketInteractor.getResultRocketSection())

        when (initData.certificateActivationType) {
            CertificateActivationType.DEFAULT -> {
                processExitDefault()
            }
            CertificateActivationType.SECRET -> {
                processExitSecret()
            }
            else -> {}
        }
        return false
    }

    /*
    Навигация
    */

    fun processExitDefault() {
        val subscriptionId = initData.subscriptionId
        // A replacement-stage state takes priority over the success check, so it always leaves
        // through the transaction, even when a subscriptionId is present.
        val activityAfterDefaultCertificate = mScreenState?.subtype == CertificateActivationResultState.Subtype.WITH_REPLACEMENT
        when {
            activityAfterDefaultCertificate -> {
                navigator.doInOneTransaction(CertificateActivationResultTransaction(this))
            }
            //a successfully activated subscription has been received and a transition to the Super VPC
            initData.type == ResultType.SUCCESS && subscriptionId != null -> {
                // The previous-screen checks run before the IO work starts, so the navigation
                // lambda uses the back stack as it was when exit was requested.
                val isPreviousScreenContentCardOrPlayer = navigator.isPreviousScreenContentCard() || navigator.isPreviousScreenPlayer()
                val isPreviousScreenLanding = navigator.isPreviousScreenLanding()
                // Runs the subscription-result business logic for subscriptionId under this tag
                // while the presenter is alive. The lambda given to doBusinessLogic performs the
                // navigation.
                aliveRunner.doOnIoWhileAlive(
                    "CertificateActivationResultScreenPresenter",
                    superVpkOnSubsResultInteractor.doBusinessLogic(subscriptionId) {
                        // A landing is checked first, so if the previous screen matches both
                        // checks, both fragments are closed instead of just this one.
                        when {
                            isPreviousScreenLanding -> {
                                navigator.closeCurrentFragmentWithPrevious()
                            }
                            isPreviousScreenContentCardOrPlayer -> {
                                navigator.closeCurrentFragment()
                            }
                            else -> {
                                navigator.showMainPage()
                            }
                        }
                    },
                    null
                )
            }
            else -> {
                // Covers failures, and successes that have no subscriptionId.
                navigator.closeCurrentFragment()
            }
        }
    }

    /**
     * Same decision as processExitDefault, minus the replacement-stage branch, which only DEFAULT
     * activations can reach.
     */
    fun processExitSecret() {
        val subscriptionId = initData.subscriptionId
        when {
            //a successfully activated subscription has been received and a transition to the Super VPC
            (initData.type == ResultType.SUCCESS) && subscriptionId != null -> {
                val isPreviousScreenContentCardOrPlayer = navigator.isPreviousScreenContentCard() || navigator.isPreviousScreenPlayer()
                val isPreviousScreenLanding = navigator.isPreviousScreenLanding()
                aliveRunner.doOnIoWhileAlive(
                    "CertificateActivationResultScreenPresenter",
                    superVpkOnSubsResultInteractor.doBusinessLogic(subscriptionId) {
                        when {
                            isPreviousScreenLanding -> {
                                navigator.closeCurrentFragmentWithPrevious()
                            }
                            isPreviousScreenContentCardOrPlayer -> {
                                navigator.closeCurrentFragment()
                            }
                            else -> {
                                navigator.showMainPage()
                            }
                        }
                    },
                    null
                )
            }
            else -> {
                navigator.closeCurrentFragment()
            }

        }
    }

    /*
    Обработка событий UI
    */
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<Any?>?> {
        // Returns one flow per UI event type: close click, primary-button click, and
        // purchase-option click.
        return arrayOf(
            collectorSession.ofType(CloseButtonClickEvent::class.java).onEach {
                rocketInteractor.rocket.cancel(rocketInteractor.getPage(), rocketInteractor.getResultRocketSection())
                when (initData.certificateActivationType) {
                    CertificateActivationType.DEFAULT -> {
                        processExitDefault()
                    }
                    CertificateActivationType.SECRET -> {
                        processExitSecret()
                    }
                    else -> {}
                }
            },
            collectorSession.ofType(CertificateActivationResultPrimaryButtonClickEvent::class.java).onEach {
                // Clicks that arrive before any state is stored are dropped silently.
                mScreenState?.let { state ->
                    when (initData.certificateActivationType) {
                        CertificateActivationType.DEFAULT -> {
                            // The logged element id is groot_identifier, falling back to the
                            // action token. The logged caption is a fixed string resource while a
                            // replacement state is at stage 0; otherwise it is the button caption.
                            state.primaryButton?.let { button ->
                                rocketInteractor.rocket.click(
                                    RocketUiFactory.primaryButton(
                                        button.groot_identifier ?: button.action.token,
                                        if ((initData.stateForReplacement != null) && state.withReplacementStage == 0)
                                            rocketInteractor.strings.getString(2131954434)
                                        else
                                            button.caption
                                    ),
                                    rocketInteractor.getPage(), rocketInteractor.getResultRocketSection()
                                )
                                // This branches on the stored state's type, not on initData.type.
                                // A state from the fail flow therefore follows the FAIL branch.
                                when (state.type) {
                                    ResultType.SUCCESS -> {
                                        when (state.subtype) {
                                            CertificateActivationResultState.Subtype.DEFAULT -> {
                                                val action = button.action
                                                val params = button.action_params
                                                // IGNORE is set before the action event is posted.
                                                // The event runs on the UI thread and carries a
                                                // transaction as its action-performed consumer.
                                                screenResultProvider.setScreenResult(ScreenResultKeys.IGNORE, true)
                                                ThreadUtils.runOnUiThread {
                                                    appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params, CertificateActivationResultTransaction(this))))
                                                }
                                            }

                                            // A success with ads only logs the click.
                                            CertificateActivationResultState.Subtype.WITH_AD -> {
                                                //no transitions
                                            }

                                            CertificateActivationResultState.Subtype.WITH_REPLACEMENT -> {
                                                navigator.doInOneTransaction(CertificateActivationResultTransaction(this))
                                            }

                                            else -> {}
                                        }
                                    }

                                    ResultType.FAIL -> {
                                        when (state.subtype) {
                                            CertificateActivationResultState.Subtype.DEFAULT -> {
                                                val action = button.action
                                                val params = button.action_params
                                                screenResultProvider.setScreenResult(ScreenResultKeys.IGNORE, true)
                                                ThreadUtils.runOnUiThread {
                                                    appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params, CertificateActivationResultTransaction(this))))
                                                }
                                            }

                                            CertificateActivationResultState.Subtype.WITH_AD -> {
                                                val action = button.action
                                                val params = button.action_params
                                                screenResultProvider.setScreenResult(ScreenResultKeys.IGNORE, true)
                                                ThreadUtils.runOnUiThread {
                                                    appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, params, CertificateActivationResultTransaction(this))))
                                                }
                                            }

                                            else -> {}
                                        }
                                    }
                                    else -> {}
                                }
                            }

                        }

                        // SECRET clicks log fixed element ids, "confirm" or "try_again", and use
                        // provideRocketPage rather than getPage. Both results then leave through
                        // processExitSecret.
                        CertificateActivationType.SECRET -> {
                            when (initData.type) {
                                ResultType.SUCCESS -> {
                                    rocketInteractor.rocket.click(
                                        RocketUiFactory.primaryButton(
                                            "confirm",
                                            rocketInteractor.strings.getString(2131954481),
                                        ),
                                        rocketInteractor.provideRocketPage(),
                                        rocketInteractor.getResultRocketSection()
                                    )
                                    processExitSecret()
                                }
                                ResultType.FAIL -> {
                                    rocketInteractor.rocket.click(
                                        RocketUiFactory.primaryButton(
                                            "try_again",
                                            rocketInteractor.strings.getString(2131954478)
                                        ),
                                        rocketInteractor.provideRocketPage(),
                                        rocketInteractor.getResultRocketSection()
                                    )
                                    processExitSecret()
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            },
            collectorSession.ofType(CertificateActivationResultPurchaseOptionClickEvent::class.java).onEach { event ->
                val purchaseOption = event.purchaseOption
                // The logged position is the 1-based index of the option whose duration matches
                // the clicked one. For durations [1, 3, 12], clicking 3 logs position 2. If no
                // option matches, indexOfFirst gives -1, so the position is 0. If the list is
                // null, the position is 1.
                rocketInteractor.rocket.click(
                    //Многопериодная покупка. Клик на вариант подписки
                    RocketUiFactory.svodPeriodButton(
                        (mScreenState?.purchaseOptionsState?.subscriptionOptions?.indexOfFirst { subscriptionOptionsState ->
                            subscriptionOptionsState.purchaseOption?.duration == purchaseOption.duration
                        } ?: 0) + 1,
                        CertificateActivationResultRocketInteractor.getOptionUiId(purchaseOption).id
                    ),
                    rocketInteractor.getPage(), rocketInteractor.getResultRocketSection(),
                    //Многопериодная покупка. Контейнер вариантов подписки
                    RocketUiFactory.priceSelection("svod_period"),
                )
                // Closing this screen and opening payment happen in one transaction. The payment
                // data carries the clicked option's object_id and duration.
                navigator.doInOneTransaction { navigator ->
                    navigator.closeCurrentFragment()
                    navigator.showPaymentSubscription(
                        PaymentInitData().also { data ->
                            data.type = PaymentInitData.Type.SUBSCRIPTION
                            data.navigationContext = NavigationContext.SUBSCRIPTION_PAYMENT_FROM_CERTIFICATE_ACTIVATION_RESULT
                            data.subscriptionId = purchaseOption.object_id
                            data.duration = purchaseOption.duration
                        }
                    )
                }
            }
        )
    }

    /*
     Вспомогательные функции
     */
    private fun buildCertificateActivationDefaultSuccessState(itype: ResultType, result: IviCertificate, serverTime: Long): CertificateActivationResultState {
        // The state is built with subtype DEFAULT. Its description is the subtitle, a newline, the
        // text lines, and optionally a footer.
        val state = CertificateActivationResultState()
        state.type = itype
        state.subtype = CertificateActivationResultState.Subtype.DEFAULT
        // techPoolType equal to 1 selects one title resource; any other value selects the other.
        state.title = strings.getString(if (result.techPoolType == 1) 2131954430 else 2131954431)
        //Подзаголовок (textAfter) / Основной текст
        val textTime = result.subtitle + "\n" + StringUtils.concat("\n", result.text)
        //Текст (footer)
        val trimTimeLeft = result.trim_subscription_time
        // The footer depends on trim_subscription_time. A value of 0 or less means no footer. A
        // value at or before server time gives a fixed string. Otherwise the footer shows a day
        // count.
        val footer = if (trimTimeLeft > 0L) {
            if (trimTimeLeft <= serverTime) {
                strings.getString(2131954433)
            } else {
                // days left, rounded, at least one
                var daysCount = ((trimTimeLeft - serverTime) / 8.64E7f).roundToInt()
                // The difference is divided by 8.64E7 and rounded. For example, 129,600,000 gives
                // 1.5, which rounds to 2. A difference of 30,000,000 gives 0.35, which rounds to 0
                // and is bumped to 1 here.
                if (daysCount == 0) {
                    daysCount++
                }
                strings.getString(2131954432) + " " + daysCount + " " +
                    strings.getQuantityString(2131820550, daysCount) + "."
            }
        } else {
            null
        }
        // A null or blank footer leaves the description as the subtitle and text only.
        state.description = if (footer.isNullOrBlank()) textTime else "$textTime $footer"

        // Without controls, no primary button or caption is set.
        result.controls?.let {
            state.primaryButton = it.main
            state.primaryButtonCaption = state.primaryButton?.caption
        }
        return state
    }

    private fun buildSecretCertificateAfterPurchaseSuccessState(itype: ResultType, purchase: IviPurchase): CertificateActivationResultState {
        // The title uses the subscription title, or an empty string when it is null. The
        // description is formatted from the finish day of month, the month, the renewal period in
        // months (with its plural form) and the renewal price with its currency symbol, followed
        // by a second fixed string.
        val state = CertificateActivationResultState()
        state.type = itype
        state.subtype = CertificateActivationResultState.Subtype.DEFAULT

        //Заголовок (title)
        state.title = strings.getString(2131954483, purchase.subscriptionTitle.orEmpty())

        //описание (subtitle1)
        state.description = strings.getString(
            2131954482,
            DateTime(purchase.finish_time).dayOfMonth,
            DateUtils.getMonthOfYear(purchase.finish_time),
            strings.getQuantityString(2131820573, purchase.renewPeriodInMonth, purchase.renewPeriodInMonth),
            CurrencyUtils.getPriceWithCurrency(purchase.renewal_price, purchase.currencySymbol)
        ) + " " + strings.getString(2131951821)
        // Only a caption is set, with no primary button. The DEFAULT click branch therefore logs
        // nothing for this state, while the SECRET branch does not need a button.
        state.primaryButtonCaption = strings.getString(2131954481)
        return state
    }

    private fun buildSecretCertificateAfterPurchaseFailState(itype: ResultType): CertificateActivationResultState {
        // Every text here is a fixed resource, and type comes from the caller.
        val state = CertificateActivationResultState()
        state.type = itype
        state.subtype = CertificateActivationResultState.Subtype.DEFAULT

        //Заголовок
        state.title = strings.getString(2131954480)

        //описание
        state.description = strings.getString(2131954479)

        state.primaryButtonCaption = strings.getString(2131954478)

        return state
    }
}

/*
 * Drives the subscription management screen. On enter it loads the subscription state and caches
 * each emission in screenState, and later renew, change and cancel actions read their product id,
 * purchase id and dates from that cache. Each action fires a LoadingState before its work and maps
 * its outcome back to LoadingState(false), reporting failures through the navigator.
 * screenSubscriptionId is copied from init data in onInited, and every load and landing call reads
 * it, so those calls see -1 until onInited has run. Screen events reach their handlers through one
 * flow per event type, which subscribeToScreenEvents returns.
 */
package ru.valvonex.client.screensimpl.screensubscription

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.emptyFlow;
import kotlinx.coroutines.flow.first;
import kotlinx.coroutines.flow.flatMapLatest;
import kotlinx.coroutines.flow.map;
import kotlinx.coroutines.flow.onEach;
import kotlinx.coroutines.rx3.asFlow;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.event.BackEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter;
import ru.valvonex.client.arch.screen.SharedFlowsHolder;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screensimpl.screensubscription.event.BindCardEvent;
import ru.valvonex.client.screensimpl.screensubscription.event.ChangePaymentMethodEvent;
import ru.valvonex.client.screensimpl.screensubscription.event.DisableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscription.event.EnableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscription.event.ForceRenewClickEvent;
import ru.valvonex.client.screensimpl.screensubscription.interactor.GetSubscriptionStateInteractor;
import ru.valvonex.client.screensimpl.screensubscription.interactor.SubscriptionRocketInteractor;
import ru.valvonex.constants.PincodeType;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.LandingRepository;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData;
import ru.valvonex.models.screen.initdata.SubscriptionInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.utils.DateUtils;

@BasePresenterScope
class SubscriptionScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val billingRepository: BillingRepository,
    private val connectionController: ConnectionController,
    private val getSubscriptionStateInteractor: GetSubscriptionStateInteractor,
    internal val landingRepository: LandingRepository,
    internal val navigator: Navigator,
    internal val playChangeSubscriptionInteractor: PlayChangeSubscriptionInteractor,
    private val playRenewSubscriptionInteractor: PlayRenewSubscriptionInteractor,
    internal val resources: ResourcesWrapper,
    internal val rocketInteractor: SubscriptionRocketInteractor,
    internal val subscriptionForceRenewInteractor: SubscriptionForceRenewInteractor,
    internal val timeProvider: TimeProvider,
    private val userController: UserController,
    private val appStatesGraph: AppStatesGraph,
) : BaseCoroutineScreenPresenter<SubscriptionInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Null until the first state emission, so readers fall back to defaults such as an empty
     * product id or -1L purchase id. Volatile makes a write from the collecting flow visible to
     * event handlers running on other threads.
     */
    @Volatile
    internal var screenState: SubscriptionState? = null

    /**
     * Stays -1 until onInited copies the subscription id from init data.
     */
    @Volatile
    internal var screenSubscriptionId = -1

    /**
     * Error handlers are keyed by the state class a use case was fired with: SubscriptionState
     * failures are ignored, while LoadingState failures show the generic error and then clear the
     * spinner.
     */
    init {
        registerErrorHandler(
            SubscriptionState::class.java,
            PresenterErrorHandler.ErrorHandler { }
        )
        registerErrorHandler(
            LoadingState::class.java,
            PresenterErrorHandler.ErrorHandler {
                navigator.showSomethingWentWrong()
                fireState(LoadingState(false))
            }
        )
    }

    /**
     * Two renewal paths, both ending in LoadingState(false). When the cached renewal method is
     * ANDROID, the Play interactor renews the product; otherwise the billing repository renews
     * autoprolong for the cached purchase. A null screenState gives a null method, so the billing
     * path runs with purchase id -1L.
     */
    internal fun renewSubscription(): Flow<LoadingState> {
        // Loading is shown with a text from resources before either path starts.
        fireState(LoadingState(true, resources.getString(2131954739)))
        return if (screenState?.renewalPsMethod == PsMethod.ANDROID) {
            playRenewSubscriptionInteractor
                .doBusinessLogic(screenState?.productId ?: "")
                .switchMap { result ->
                    if (result.mStatus != PurchaseResult.Status.SUCCESS && result.mException != null) {
                        startForResult(
                            ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                            { fireState(LoadingState(false)) },
                            { navigator.showSomethingWentWrong() }
                        )
                    }
                    Observable.just(result)
                }
                .doOnNext {
                    // Each Play result triggers a fresh load of the subscription state, which also
                    // refreshes screenState.
                    fireUseCase(getSubscriptionState(), SubscriptionState::class.java)
                }
                .map { LoadingState(false) }
                .asFlow()
        } else {
            billingRepository
                .renewAutoprolong(screenState?.purchaseId ?: -1L)
                .onEach {
                    // Any emission that is not a SuccessResult shows the generic error, but it is
                    // still mapped to LoadingState(false) so the spinner clears.
                    if (it !is SuccessResult<*>) {
                        navigator.showSomethingWentWrong()
                    }
                }
                .map { LoadingState(false) }
        }
    }

    /**
     * Unlike renewal, loading is shown without text. The purchase option passed on is null when
     * the event has no purchase option state.
     */
    private fun changeSubscription(event: PurchaseOptionClickEvent): Flow<LoadingState> {
        fireState(LoadingState(true))
        // Failures are handled by ChangeSubscriptionMapper, which calls back into this presenter's
        // startForResult, fireState and navigator.
        return playChangeSubscriptionInteractor
            .doBusinessLogic(screenState?.productId ?: "", event.purchaseOptionState?.purchaseOption)
            .switchMap(ChangeSubscriptionMapper(this))
            .map { LoadingState(false) }
            .asFlow()
    }

    /**
     * screenSubscriptionId is read when this is called. Each emitted state overwrites screenState
     * before reaching the collector, so later actions use the newest data.
     */
    fun getSubscriptionState(): Flow<SubscriptionState> = getSubscriptionStateInteractor
        .getSubscriptionManagementState(screenSubscriptionId).onEach {
            screenState = it
        }

    override fun onEnter() {
        // Nothing is loaded when the connection controller reports the action as unavailable.
        if (connectionController.checkIsActionAvailable()) {
            fireUseCase(getSubscriptionState(), SubscriptionState::class.java)
            // A DISABLE_SUBSCRIPTION pincode type in init data starts the disable flow once.
            // Clearing it first keeps a later onEnter from starting it again.
            if ((initData as SubscriptionInitData).pincodeType == PincodeType.DISABLE_SUBSCRIPTION) {
                (initData as SubscriptionInitData).pincodeType = null
                fireUseCase(handleDisableAutoRenewalClickEvent(), ScreenState::class.java)
            }
        }
    }

    override fun onLeave() {
    }

    override fun onInited() {
        screenSubscriptionId = (initData as SubscriptionInitData).subscriptionId
    }

    /**
     * A successful landing result whose payload is UnsubscribeTrimSubscriptionTimeInitData starts
     * the unsubscribe flow and emits nothing. A failed result or any other payload cancels auto
     * renewal directly. flatMapLatest drops the previous inner flow when a new landing result
     * arrives.
     */
    private fun handleDisableAutoRenewalClickEvent(): Flow<ScreenState> =
        landingRepository
            .getLandingForCustomErrorHandling(screenSubscriptionId)
            .flatMapLatest { landingResult ->
                val trimInitData = (landingResult as? SuccessResult<*>)?.mT as?
                    UnsubscribeTrimSubscriptionTimeInitData
                if (trimInitData != null) {
                    startSvpkUnsubscribeFlow(trimInitData)
                    emptyFlow()
                } else {
                    cancelAutoRenewalButtonClicked()
                }
            }

    /**
     * Cancels auto renewal for the cached purchase id, or -1L without state. Success opens the
     * result screen built from cached values, with false, 0L or an empty name where state is
     * missing, and failure shows the generic error. Either way it emits no ScreenState.
     */
    private fun cancelAutoRenewalButtonClicked(): Flow<ScreenState> =
        billingRepository
            .cancelAutoRenewal(screenState?.purchaseId ?: -1L)
            .flatMapLatest { result ->
                if (result is SuccessResult<*>) {
                    navigator.showCancelAutoRenewalResult(
                        CancelAutoRenewalResultInitData(
                            screenState?.isOverdue ?: false,
                            screenState?.isInstantUnsubscribe(timeProvider.serverTime) ?: false,
                            screenState?.realFinishTime ?: 0L,
                            screenState?.subscriptionName ?: "",
                            screenSubscriptionId,
                            SubscriptionRocketInteractor.PAGE_UI_ID,
                            rocketInteractor.pageUiTitle,
                            false
                        )
                    )
                } else {
                    navigator.showSomethingWentWrong()
                }
                emptyFlow<ScreenState>()
            }

    fun startSvpkUnsubscribeFlow(initData: UnsubscribeTrimSubscriptionTimeInitData?) {
        val trimSubscriptionTimeMap = mutableMapOf<String, String>()
        // Both times are added only when init data is present and both values are positive, so a
        // zero trim time leaves out both entries.
        if (initData != null && initData.trimSubscriptionTime > 0 && initData.finishTime > 0) {
            trimSubscriptionTimeMap["trim_subscription_time"] = DateUtils.formatIso8601UtcDate(initData.trimSubscriptionTime)
            trimSubscriptionTimeMap["finish_time"] = DateUtils.formatIso8601UtcDate(initData.finishTime)
        }
        // The subscription id is always added, even when the time entries are skipped.
        trimSubscriptionTimeMap["unsubscribe_svod_id"] =
            (this.initData as SubscriptionInitData).subscriptionId.toString()

        val params = ActionParams().apply {
            // The key embeds the subscription id; for id 5 it is "unsubscribe_flow_5", and the map
            // then holds unsubscribe_svod_id "5".
            scenario_key = "unsubscribe_flow_${(this@SubscriptionScreenPresenter.initData as SubscriptionInitData).subscriptionId}"
            action_params_map = trimSubscriptionTimeMap
        }
        val mapiActionEvent = MapiActionEvent(MapiActionEventData(Action.GET_SVPK, params))
        // The GET_SVPK action is handed to the app states graph as an event rather than navigated
        // to here.
        appStatesGraph.notifyEvent(mapiActionEvent)
    }

    /**
     * Each returned flow filters one event type and handles it in onEach. Handler objects such as
     * BackEventHandler are created anew for every event.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session
            .ofType(ToolBarBackClickEvent ::class.java)
            .onEach { ToolBarBackClickHandler(this).invoke(it) },
        session
            .ofType(BackEvent ::class.java)
            .onEach { BackEventHandler(this).invoke(it) },
        session
            .ofType(BindCardEvent::class.java)
            .onEach { handleBindCardEvent(it) },
        session
            .ofType(ChangePaymentMethodEvent::class.java)
            .onEach { handleChangePaymentMethodEvent(it) },
        session
            .ofType(PurchaseOptionClickEvent ::class.java)
            .onEach {
                // Every click starts a separate change use case.
                fireUseCase(changeSubscription(it), LoadingState::class.java)
            },
        // The click is reported, then the landing for the screen's subscription opens.
        AboutSubscriptionLandingFlow(
            session
                .ofType(AboutSubscriptionClickEvent ::class.java)
                .onEach { handleAboutSubscriptionClick(it) },
            this
        ).onEach { handleLandingInitData(it) },
        session
            .ofType(EnableAutoRenewalEvent::class.java)
            .onEach {
                // Every click starts a separate renewal use case, which shows loading first.
                fireUseCase(renewSubscription(), LoadingState::class.java)
            },
        session
            .ofType(DisableAutoRenewalEvent::class.java)
            .onEach { DisableAutoRenewalHandler(this).invoke(it) },
        session
            .ofType(ForceRenewClickEvent::class.java)
            .onEach { ForceRenewHandler(this).invoke(it) }
    )
}

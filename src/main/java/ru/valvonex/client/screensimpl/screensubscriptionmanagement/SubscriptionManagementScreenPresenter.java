/*
 * Drives the subscription management screen. It loads the subscription state into volatile fields
 * and answers screen events by sending analytics through the rocket interactor, navigating, or
 * starting billing calls, with a loader state shown around each call. State loading goes through
 * getSubscriptionManagementState, and the cancel, renew and plan-change paths call it again once
 * their request emits. Turning auto-renewal off walks a chain of screens opened with
 * startForResult: a trim offer, or else a survey, an unsubscribe popup, then a special offer,
 * downsale or gift offer, and disableSubscriptionAutoRenewal when none applies. A step that needs
 * a pincode is resumed later through the pincodeType of the init data, in onEnter for disabling
 * and after the next state load for enabling.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.billing.BillingUtils;
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor;
import ru.valvonex.billing.interactors.PlayChangeSubscriptionInteractor;
import ru.valvonex.billing.interactors.PlayRenewSubscriptionInteractor;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.groot.SubscriptionManagementRocketInteractor;
import ru.valvonex.client.screens.interactor.GetSubscriptionManagementStateInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionForceRenewInteractor;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.BindCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeCardEventData;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeOrBindCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.CloseLoaderEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.DisableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.EnableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ForceRenewClickEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.PurchaseOptionClickEventData;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.interactor.SubscriptionManagementNavigationInteractor;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.constants.PincodeType;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.SuccessResult;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.landing.BlockType;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.screen.initdata.DownsaleInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.PopupConstructorInitData;
import ru.valvonex.models.screen.initdata.PopupScreenInitData;
import ru.valvonex.models.screen.initdata.SpecialOfferInitData;
import ru.valvonex.models.screen.initdata.SubscriptionManagementInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData;
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData;
import ru.valvonex.models.screen.initdata.UnsubscribeTrimSubscriptionTimeInitData;
import ru.valvonex.models.screen.state.GupLoaderState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SpecialOfferStageState;
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState;
import ru.valvonex.models.screen.state.downsale.DownsaleActivateState;
import ru.valvonex.models.screen.state.downsale.DownsaleWarningState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;

/**
 * The init data is a SubscriptionManagementInitData. Its subscriptionId keys every request here,
 * and its pincodeType carries a pending enable or disable action across the pincode screen.
 */
@BasePresenterScope
public class SubscriptionManagementScreenPresenter extends BaseScreenPresenter<SubscriptionManagementInitData> {

    /**
     * Opens the screens used in the flows below, and its mNavigator answers whether a pincode must
     * be asked for before changing renewal.
     */
    public final SubscriptionManagementNavigationInteractor mNavigationInteractor;
    public final BaseScreenDependencies mBaseScreenDependencies;
    public final GetSubscriptionManagementStateInteractor mGetSubscriptionManagementStateInteractor;
    public final ConnectionController mConnectionController;
    public final ResourcesWrapper mResources;
    /**
     * Receives the analytics calls and supplies pageUiId and pageUiTitle, which are copied into
     * the init data of the offer screens as the parent page.
     */
    public final SubscriptionManagementRocketInteractor mRocketInteractor;
    public final PlayChangeSubscriptionInteractor mPlayChangeSubscriptionInteractor;
    public final PlayRenewSubscriptionInteractor mPlayRenewSubscriptionInteractor;
    /**
     * Server time is used for the trim fallback data and for the instant-unsubscribe flag that
     * goes with each offer's cancel data.
     */
    public final TimeProvider mTimeProvider;
    public final BillingRepository mBillingRepository;
    public final LandingRepository mLandingRepository;
    public final SubscriptionForceRenewInteractor mSubscriptionForceRenewInteractor;
    public final DisableSubscriptionAutoRenewalInteractor mDisableSubscriptionAutoRenewalInteractor;

    /**
     * Latest state from getSubscriptionManagementState, null until the first load emits. It is
     * volatile because it is written in stream callbacks and read from event handlers, so a write
     * made on one thread is seen on another. Handlers that copy it into a local read it once and
     * so see one consistent state.
     */
    public volatile GupState mState;
    /**
     * Taken from the same loaded state as mState. The card handlers call
     * getChangeCardPurchaseOption on it, so they depend on a load having emitted.
     */
    public volatile PurchaseOptionsState mProductOptionsState;
    /**
     * Copied from the init data in onInited. Landing, navigation and state requests read this
     * copy.
     */
    public volatile int mSubscriptionId;

    @Inject
    public SubscriptionManagementScreenPresenter(Rocket rocket,
                                                 ScreenResultProvider screenResultProvider,
                                                 SubscriptionManagementNavigationInteractor navigationInteractor,
                                                 ResourcesWrapper resources,
                                                 BaseScreenDependencies baseScreenDependencies,
                                                 SubscriptionManagementRocketInteractor rocketInteractor,
                                                 ConnectionController connectionController,
                                                 PlayChangeSubscriptionInteractor playChangeSubscriptionInteractor,
                                                 PlayRenewSubscriptionInteractor playRenewSubscriptionInteractor,
                                                 GetSubscriptionManagementStateInteractor getSubscriptionManagementStateInteractor,
                                                 TimeProvider timeProvider,
                                                 BillingRepository billingRepository,
                                                 LandingRepository landingRepository, SubscriptionForceRenewInteractor subscriptionForceRenewInteractor, DisableSubscriptionAutoRenewalInteractor disableSubscriptionAutoRenewalInteractor) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBaseScreenDependencies = baseScreenDependencies;
        mConnectionController = connectionController;
        mNavigationInteractor = navigationInteractor;
        mResources = resources;
        mRocketInteractor = rocketInteractor;
        mPlayChangeSubscriptionInteractor = playChangeSubscriptionInteractor;
        mPlayRenewSubscriptionInteractor = playRenewSubscriptionInteractor;
        mGetSubscriptionManagementStateInteractor = getSubscriptionManagementStateInteractor;
        mTimeProvider = timeProvider;
        mBillingRepository = billingRepository;
        mLandingRepository = landingRepository;
        mSubscriptionForceRenewInteractor = subscriptionForceRenewInteractor;
        mDisableSubscriptionAutoRenewalInteractor = disableSubscriptionAutoRenewalInteractor;
        // Errors from use cases fired under GupState are printed here. A failed load therefore
        // leaves mState at its previous value, or null if none has emitted.
        registerErrorHandler(GupState.class, e -> e.printStackTrace());
    }

    @Override
    public final void onInited() {
        // Runs before onEnter in the code below, so the landing and state requests made there
        // already see the subscription id.
        mSubscriptionId = mInitData.subscriptionId;
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        // Returning true pairs with the notifyDataLoadedForImpression call made after each loaded
        // state in getSubscriptionManagementState.
        return true;
    }

    @Override
    public final void onEnter() {
        // Without an available connection nothing is loaded, and a pending pincode action in the
        // init data stays as it is until a later entry.
        if (mConnectionController.checkIsActionAvailable()) {
            // The state load is fired before the pincode flow, but both run asynchronously. If the
            // trim landing answers before any state has arrived, the fallback below sees a null
            // mState and goes on to the survey.
            fireUseCase(getSubscriptionManagementState(), GupState.class);
            // DISABLE_SUBSCRIPTION is the type the DisableAutoRenewalEvent handler passes to
            // navigation when a pincode is required, so this branch resumes that unsubscribe flow.
            if (mInitData.pincodeType == PincodeType.DISABLE_SUBSCRIPTION) {
                // Cleared before the flow starts, so entering the screen again with the same init
                // data does not restart the unsubscribe flow.
                mInitData.pincodeType = null;
                // The landing is requested with a fixed id and the subscription id. When its main
                // block parses, it supplies the trim offer that is shown before the survey.
                fireUseCase(mLandingRepository.getLandingForCustomErrorHandling(351, mSubscriptionId)
                        .flatMap(result -> {
                            Landing trimLanding;
                            UnsubscribeTrimSubscriptionTimeInitData data;
                            // The trim data comes from the landing only for a SuccessResult
                            // holding a non-null, non-empty landing whose main block parses to
                            // non-null data. The assignments inside the condition run left to
                            // right, so data is set only once every earlier check has passed.
                            if (result instanceof SuccessResult && (trimLanding = (Landing) ((SuccessResult) result).get()) != null
                                    && !trimLanding.isEmpty()
                                    && (data = BillingUtils.parseLandingForTrimSubscriptionTime(trimLanding.getBlockByType(BlockType.MAIN))) != null) {
                                // Parsed landing data does not carry the screen context, so the
                                // subscription id and the parent page title are filled in here.
                                data.setSubscriptionId(mSubscriptionId);
                                data.setParentPageUiTitle(mRocketInteractor.pageUiTitle);
                            } else {
                                // The fallback builds the offer from the loaded state. A null
                                // state or a trim time of 0 gives null data and leads to the
                                // survey. A positive trim time with psMethod CERTIFICATE gives
                                // TRIM_CERTIFICATE, and any other psMethod gives TRIM_TRIAL.
                                final GupState state = mState;
                                if (state != null && state.getTrimSubscriptionTime() > 0) {
                                    data = new UnsubscribeTrimSubscriptionTimeInitData(
                                            PsMethod.CERTIFICATE == state.getPsMethod() ? UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_CERTIFICATE : UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_TRIAL,
                                            mSubscriptionId,
                                            mRocketInteractor.pageUiTitle,
                                            mTimeProvider.getServerTime(),
                                            state.getTrimSubscriptionTime(),
                                            state.getFinishTime());
                                } else {
                                    data = null;
                                }
                            }
                            // Copied into a final local because data is assigned in several
                            // branches, and the lambdas below can only capture effectively final
                            // variables.
                            final UnsubscribeTrimSubscriptionTimeInitData trimData = data;
                            if (trimData != null) {
                                // The trim screen is opened under UNSUBSCRIBE_TRIM_TRIAL. Its
                                // handler does not read the answer: once called, it cancels
                                // renewal with trimPollData and sends no poll result.
                                startForResult(ScreenResultKeys.UNSUBSCRIBE_TRIM_TRIAL,
                                        () -> mNavigationInteractor.doBusinessLogic(trimData),
                                        popupAnswer -> disableSubscriptionAutoRenewal(trimPollData(), false));
                            } else {
                                // With no trim offer the survey is opened. Its answer is cast to
                                // poll data, and a null answer ends the flow with renewal left on.
                                startForResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_POPUP,
                                        () -> mNavigationInteractor.openUnsubscribeSurveyPopupScreen(mSubscriptionId),
                                        answer -> {
                                            final PollScreenInitData pollData = (PollScreenInitData) answer;
                                            if (pollData != null) {
                                                // The survey's poll data is handed to the
                                                // unsubscribe popup. Every later cancel in this flow
                                                // uses popupData.data from that popup's answer.
                                                startForResult(ScreenResultKeys.UNSUBSCRIBE_POPUP,
                                                        () -> mNavigationInteractor.openUnsubscribePopupScreen(pollData),
                                                        popupAnswer -> {
                                                            final UnsubscribePopupInitData popupData = (UnsubscribePopupInitData) popupAnswer;
                                                            // Only selectedAnswer -1 moves on toward cancelling.
                                                            // Any other value, or a null answer, ends the flow
                                                            // with no further request.
                                                            if (popupData != null && popupData.selectedAnswer == -1) {
                                                                // A second landing, requested with another fixed id,
                                                                // decides whether a special offer is shown in place
                                                                // of cancelling at once.
                                                                fireUseCase(mLandingRepository.getLandingForCustomErrorHandling(253, mSubscriptionId)
                                                                    .flatMap(landingResult -> {
                                                                        PopupScreenInitData offerData = null;
                                                                        if (landingResult instanceof SuccessResult) {
                                                                            final Landing landing = (Landing) ((SuccessResult) landingResult).get();
                                                                            if (!landing.isEmpty()) {
                                                                                // The main and additional blocks are parsed into
                                                                                // stage states. The offer key is derived from the
                                                                                // main stage, and the current stage is then looked
                                                                                // up by that key.
                                                                                final var mainBlock = landing.getBlockByType(BlockType.MAIN);
                                                                                final var additionalBlock = landing.getBlockByType(BlockType.ADDITIONAL);

                                                                                final SpecialOfferStageState mainState = BillingUtils.parseSpecialOfferStage(mainBlock);
                                                                                final SpecialOfferStageState additionalState = BillingUtils.parseSpecialOfferStage(additionalBlock);
                                                                                final String specialOfferKey = BillingUtils.getSpecialOfferKey(mainState);
                                                                                final int specialOfferCurrentStage = BillingUtils.getSpecialOfferCurrentStage(specialOfferKey);

                                                                                // The offer init data carries the offer content and,
                                                                                // through withDisableSubscriptionAutoRenewalData,
                                                                                // the values needed to cancel renewal from mState,
                                                                                // the server time and the popup's poll data.
                                                                                var specialOfferInitData = SpecialOfferInitData.create(mSubscriptionId);
                                                                                specialOfferInitData.withOfferData(mainState, additionalState, specialOfferKey, specialOfferCurrentStage, landing.displayType);
                                                                                specialOfferInitData.parentPageUiId = mRocketInteractor.pageUiId;
                                                                                specialOfferInitData.parentPageUiTitle = mRocketInteractor.pageUiTitle;
                                                                                specialOfferInitData.withDisableSubscriptionAutoRenewalData(mState.getPurchaseId(),
                                                                                                                                            popupData.data,
                                                                                                                                            mState.isOverdue(),
                                                                                                                                            mState.isInstantUnsubscribe(mTimeProvider.getServerTime()),
                                                                                                                                            mState.subscriptionName, mState.getRealFinishTime());
                                                                                // The offer is used only if BillingUtils accepts the
                                                                                // assembled data. Otherwise offerData stays null and
                                                                                // the subscription-specific branches below run.
                                                                                if (BillingUtils.isSpecialOfferAvailable(specialOfferInitData)) {
                                                                                    offerData = specialOfferInitData;
                                                                                }
                                                                            }
                                                                        }
                                                                        // Showing an offer ends this stream with no
                                                                        // emission, and this presenter makes no cancel
                                                                        // request on that path.
                                                                        if (offerData != null) {
                                                                            mNavigationInteractor.doBusinessLogic(offerData);
                                                                            return Observable.empty();
                                                                        } else {
                                                                            // Subscription ids 6 and 113 each get one more
                                                                            // landing request. Every other id cancels renewal at
                                                                            // once with the poll result sent.
                                                                            switch (mSubscriptionId) {
                                                                                case 6 -> {
                                                                                    // The downsale landing stream is returned from
                                                                                    // flatMap, so it runs inside the same use case and
                                                                                    // its own emptiness ends the chain.
                                                                                    return mLandingRepository.getLandingForCustomErrorHandling(268, mSubscriptionId)
                                                                                        .flatMap(landingDownsaleResult -> {
                                                                                            PopupScreenInitData downsalePopupData = null;
                                                                                            if (landingDownsaleResult instanceof SuccessResult) {
                                                                                                final Landing landing = (Landing) ((SuccessResult) landingDownsaleResult).get();
                                                                                                if (!landing.isEmpty()) {
                                                                                                    // The activate state comes from the main block and
                                                                                                    // the warning state from the additional block. Both
                                                                                                    // are set on the downsale init data.
                                                                                                    final DownsaleActivateState downsaleActivateState = BillingUtils.parseDownsaleActivate(landing.getBlockByType(BlockType.MAIN));
                                                                                                    final DownsaleWarningState downsaleWarningState = BillingUtils.parseDownsaleWarning(landing.getBlockByType(BlockType.ADDITIONAL));
                                                                                                    var downsaleInitData = DownsaleInitData.create(mSubscriptionId);
                                                                                                    downsaleInitData.activateState = downsaleActivateState;
                                                                                                    downsaleInitData.warningState = downsaleWarningState;
                                                                                                    downsaleInitData.parentPageUiId = mRocketInteractor.pageUiId;
                                                                                                    downsaleInitData.parentPageUiTitle = mRocketInteractor.pageUiTitle;
                                                                                                    // The same cancel data as the special offer goes
                                                                                                    // with the downsale: purchase id, poll data, overdue
                                                                                                    // flag, instant-unsubscribe flag at the current
                                                                                                    // server time, subscription name and real finish
                                                                                                    // time.
                                                                                                    downsaleInitData.withDisableSubscriptionAutoRenewalData(mState.getPurchaseId(), popupData.data, mState.isOverdue(), mState.isInstantUnsubscribe(mTimeProvider.getServerTime()), mState.subscriptionName, mState.getRealFinishTime());
                                                                                                    downsalePopupData = downsaleInitData;
                                                                                                }
                                                                                            }
                                                                                            if (downsalePopupData != null) {
                                                                                                mNavigationInteractor.doBusinessLogic(downsalePopupData);
                                                                                                return Observable.empty();
                                                                                            } else {
                                                                                                // A failed result or an empty downsale landing falls
                                                                                                // back to cancelling with the poll result sent.
                                                                                                disableSubscriptionAutoRenewal(popupData.data, true);
                                                                                                return Observable.empty();
                                                                                            }
                                                                                        });
                                                                                }
                                                                                case 113 -> {
                                                                                    // A failed result, or a null or empty gift landing,
                                                                                    // leads to the direct cancel below.
                                                                                    return mLandingRepository.getLandingForCustomErrorHandling(313, mSubscriptionId)
                                                                                        .flatMap(landingGiftResult -> {
                                                                                            PopupScreenInitData unsubscribeGiftInitData = null;
                                                                                            if (landingGiftResult instanceof SuccessResult) {
                                                                                                final Landing landing = (Landing) ((SuccessResult) landingGiftResult).get();
                                                                                                if (landing != null && !landing.isEmpty()) {
                                                                                                    final var giftActivateState = BillingUtils.parseUnsubscribeGiftActivate(landing.getBlockByType(BlockType.MAIN));
                                                                                                    // The gift screen gets only the trim flag from the
                                                                                                    // poll data, together with the purchase, overdue,
                                                                                                    // instant-unsubscribe, name and finish values read
                                                                                                    // from mState.
                                                                                                    unsubscribeGiftInitData = new UnsubscribeGiftInitData(mSubscriptionId, giftActivateState, mRocketInteractor.pageUiId, mRocketInteractor.pageUiTitle,
                                                                                                            popupData.data.trimSubscriptionTime, mState.getPurchaseId(), mState.isOverdue(), mState.isInstantUnsubscribe(mTimeProvider.getServerTime()), mState.subscriptionName, mState.getRealFinishTime());
                                                                                                }
                                                                                            }
                                                                                            if (unsubscribeGiftInitData != null) {
                                                                                                mNavigationInteractor.doBusinessLogic(unsubscribeGiftInitData);
                                                                                                return Observable.empty();
                                                                                            } else {
                                                                                                disableSubscriptionAutoRenewal(popupData.data, true);
                                                                                                return Observable.empty();
                                                                                            }
                                                                                        });
                                                                                }
                                                                                default -> {
                                                                                    // Ids without their own case skip the extra landing
                                                                                    // and cancel straight away, sending the poll result.
                                                                                    disableSubscriptionAutoRenewal(popupData.data, true);
                                                                                    return Observable.empty();
                                                                                }
                                                                            }
                                                                        }
                                                                    }), ScreenState.class);
                                                            }
                                                        });
                                            }
                                        }
                                );
                            }
                            // The outer stream never emits. All further work happens in the
                            // startForResult handlers and the use cases they fire.
                            return Observable.empty();
                        }), ScreenState.class);
            }
        } else {
            // Without a connection only the popup is shown. pincodeType is not cleared here, so
            // the disable flow can still resume on a later entry that has a connection.
            mBaseScreenDependencies.mNavigator.showNoConnectionPopupScreen();
        }
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // The page comes from the rocket interactor, which is set up through init after each
        // loaded state.
        return mRocketInteractor.page();
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Each entry filters the session to one event type. Within an entry the doOnNext steps run
        // in order for each event, so analytics are sent before the action.
        return new Observable[]{
            session.ofType(ToolBarBackClickEvent.class)
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            session.ofType(ChangeOrBindCardEvent.class)
                .doOnNext(event -> {
                    // mState is read directly, so the last loaded state decides between the bind
                    // and change card handlers.
                    if (mState.needShowBindCard()) {
                        handleBindCardClickEvent();
                    } else {
                        handleChangeCardClickEvent();
                    }
                }),
            session.ofType(ChangeCardEvent.class)
                .doOnNext(event -> handleChangeCardClickEvent()),
            session.ofType(BindCardEvent.class)
                .doOnNext(event -> handleBindCardClickEvent()),
            session.ofType(PurchaseOptionClickEvent.class)
                .doOnNext(event -> {
                    // The option is null when the event has no option state. Such events send no
                    // analytics and do nothing in the next step either.
                    PurchaseOption currentPurchaseOption = (event.getPurchaseOptionState() == null ? null : event.getPurchaseOptionState().purchaseOption);
                    if (currentPurchaseOption != null) {
                        // Sends the option's duration, the options title and a plural string
                        // chosen by getQuantityString for the initial renewal period in months,
                        // which is also passed as the format argument.
                        mRocketInteractor.handleSvodPeriodButtonClickEvent(currentPurchaseOption.duration,
                                mResources.getQuantityString(2131820568, currentPurchaseOption.getRenewalInitialPeriodInMonth(), currentPurchaseOption.getRenewalInitialPeriodInMonth()),
                                mState.subscriptionOptionsTitle);
                    }
                })
                .doOnNext(event -> {
                    // The state is copied once so the checks below all see the same state, even if
                    // a reload replaces the field in the meantime.
                    final GupState gupState = mState;
                    PurchaseOption purchaseOption = (event.getPurchaseOptionState() == null ? null : event.getPurchaseOptionState().purchaseOption);
                    if (gupState != null && purchaseOption != null) {
                        // Plans that can be changed through Google Play are changed here. For any
                        // other plan, the chosen option is handed to navigation.
                        if (gupState.canChangeGooglePlaySubscription()) {
                            // Picking the option whose duration equals the current renew period in
                            // seconds makes no request, so the click has no effect beyond
                            // analytics.
                            if (purchaseOption.duration != gupState.getRenewPeriodSeconds()) {
                                // The loader is shown before the request, and the map at the end
                                // of the chain hides it once the change call emits.
                                fireState(new GupLoaderState(true, mResources.getString(2131953307)));
                                final Observable<GupLoaderState> observable = mPlayChangeSubscriptionInteractor.doBusinessLogic(mState.getProductId(), purchaseOption)
                                    .flatMap(result -> {
                                        // A failure carrying an exception opens a popup titled
                                        // with the exception message, and answer 1 there reloads
                                        // the state. A failure without an exception shows nothing.
                                        if (!result.isSuccess() && result.mException != null) {
                                            startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                                                () -> {
                                                    final PopupConstructorInitData data = PopupConstructorInitData.create(PopupTypes.CHANGE_PLAY_SUBSCRIPTION_STATUS_POPUP);
                                                    data.title = result.mException.getMessage();
                                                    mNavigationInteractor.doBusinessLogic(data);
                                                },
                                                popupAnswer -> {
                                                    final PopupConstructorInitData popupData = (PopupConstructorInitData) popupAnswer;
                                                    if (popupData.selectedAnswer == 1) {
                                                        fireUseCase(getSubscriptionManagementState(), GupState.class);
                                                    }
                                                });
                                        }
                                        // The result is passed on unchanged, so the reload and the
                                        // loader reset below run after both success and failure.
                                        return Observable.just(result);
                                    })
                                    .doOnNext(result -> {
                                        // The state is reloaded after every change result, so
                                        // mState reflects the plan as it stands after the attempt.
                                        fireUseCase(getSubscriptionManagementState(), GupState.class);
                                    })
                                    .map(_v -> new GupLoaderState(false));
                                fireUseCase(observable, GupLoaderState.class);
                            }
                        } else {
                            // The selected option is wrapped in PurchaseOptionClickEventData for
                            // navigation.
                            mNavigationInteractor.doBusinessLogic(new PurchaseOptionClickEventData(purchaseOption));
                        }
                    }
                }),
            session.ofType(AboutSubscriptionClickEvent.class)
                .doOnNext(event -> {
                    mRocketInteractor.handleAboutSubscriptionButtonClickEvent();
                })
                .map(event -> {
                    // The landing is created for the subscription-screen context and keyed to this
                    // subscription, then passed to navigation by the next step.
                    LandingInitData landingInitData = LandingInitData.create(NavigationContext.LANDING_FROM_SUBSCRIPTION);
                    landingInitData.subscriptionId = mSubscriptionId;
                    return landingInitData;
                })
                .doOnNext(mNavigationInteractor::doBusinessLogic),
            session.ofType(EnableAutoRenewalEvent.class)
                .doOnNext(event -> {
                    String buttonText = mResources.getString(2131954295);
                    // The analytics label is fixed and the button text comes from resources.
                    mRocketInteractor.handleSubscriptionManageButtonClickEvent("enable_autorenew", buttonText);
                })
                .doOnNext(event -> {
                    // When a pincode is required, navigation gets ENABLE_SUBSCRIPTION. The renewal
                    // then runs after the next state load, in the check inside
                    // getSubscriptionManagementState.
                    if (mNavigationInteractor.mNavigator.needShowPincode()) {
                        mNavigationInteractor.doBusinessLogic(new SubscriptionManagementInitData(mSubscriptionId, PincodeType.ENABLE_SUBSCRIPTION));
                    } else {
                        // renewSubscription shows the loader as soon as it is called and returns
                        // the request chain, which is fired here.
                        fireUseCase(renewSubscription(), GupLoaderState.class);
                    }
                }),
            session.ofType(DisableAutoRenewalEvent.class)
                .doOnNext(event -> {
                    String buttonText = mResources.getString(2131953725);
                    mRocketInteractor.handleSubscriptionManageButtonClickEvent("disable_autorenew", buttonText);
                })
                .doOnNext(event -> {
                    // When a pincode is required, DISABLE_SUBSCRIPTION is passed on and onEnter
                    // resumes the flow. Otherwise the same flow runs at once below.
                    if (mNavigationInteractor.mNavigator.needShowPincode()) {
                        mNavigationInteractor.doBusinessLogic(new SubscriptionManagementInitData(mSubscriptionId, PincodeType.DISABLE_SUBSCRIPTION));
                    } else {
                        // These are the same steps as the resumed flow in onEnter: a trim offer
                        // from the landing or from mState, otherwise the survey, the unsubscribe
                        // popup, the special offer, then the per-subscription offers or a direct
                        // cancel.
                        fireUseCase(mLandingRepository.getLandingForCustomErrorHandling(351, mSubscriptionId)
                            .flatMap(result -> {
                                Landing trimLanding;
                                UnsubscribeTrimSubscriptionTimeInitData data;
                                // As in onEnter, the landing data wins when it parses, and mState
                                // is used only when the landing yields nothing.
                                if (result instanceof SuccessResult && (trimLanding = (Landing) ((SuccessResult) result).get()) != null
                                        && !trimLanding.isEmpty()
                                        && (data = BillingUtils.parseLandingForTrimSubscriptionTime(trimLanding.getBlockByType(BlockType.MAIN))) != null) {
                                    data.setSubscriptionId(mSubscriptionId);
                                    data.setParentPageUiTitle(mRocketInteractor.pageUiTitle);
                                } else {
                                    final GupState state = mState;
                                    // A null state, or a state with no trim time, leaves data null
                                    // and sends the user to the survey.
                                    if (state != null && state.getTrimSubscriptionTime() > 0) {
                                        data = new UnsubscribeTrimSubscriptionTimeInitData(
                                            PsMethod.CERTIFICATE == state.getPsMethod() ? UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_CERTIFICATE : UnsubscribeTrimSubscriptionTimeInitData.Type.TRIM_TRIAL,
                                            mSubscriptionId,
                                            mRocketInteractor.pageUiTitle,
                                            mTimeProvider.getServerTime(),
                                            state.getTrimSubscriptionTime(),
                                            state.getFinishTime());
                                    } else {
                                        data = null;
                                    }
                                }
                                final UnsubscribeTrimSubscriptionTimeInitData trimData = data;
                                if (trimData != null) {
                                    // Here too the trim screen's handler cancels with trimmed time
                                    // and no poll result, whatever value its answer holds.
                                    startForResult(ScreenResultKeys.UNSUBSCRIBE_TRIM_TRIAL,
                                        () -> mNavigationInteractor.doBusinessLogic(trimData),
                                        popupAnswer -> disableSubscriptionAutoRenewal(trimPollData(), false));
                                } else {
                                    startForResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_POPUP,
                                        () -> mNavigationInteractor.openUnsubscribeSurveyPopupScreen(mSubscriptionId),
                                        answer -> {
                                            // A null survey answer stops the flow without any
                                            // request.
                                            final PollScreenInitData pollData = (PollScreenInitData) answer;
                                            if (pollData != null) {
                                                startForResult(ScreenResultKeys.UNSUBSCRIBE_POPUP,
                                                    () -> mNavigationInteractor.openUnsubscribePopupScreen(pollData),
                                                    popupAnswer -> {
                                                        final UnsubscribePopupInitData popupData = (UnsubscribePopupInitData) popupAnswer;
                                                        // Only an answer of -1 leads on to the special offer
                                                        // check.
                                                        if (popupData != null && popupData.selectedAnswer == -1) {
                                                            fireUseCase(mLandingRepository.getLandingForCustomErrorHandling(253, mSubscriptionId)
                                                                .flatMap(landingResult -> {
                                                                PopupScreenInitData offerData = null;
                                                                if (landingResult instanceof SuccessResult) {
                                                                    final Landing landing = (Landing) ((SuccessResult) landingResult).get();
                                                                    if (!landing.isEmpty()) {
                                                                        final var mainBlock = landing.getBlockByType(BlockType.MAIN);
                                                                        final var additionalBlock = landing.getBlockByType(BlockType.ADDITIONAL);

                                                                        final SpecialOfferStageState mainState = BillingUtils.parseSpecialOfferStage(mainBlock);
                                                                        final SpecialOfferStageState additionalState = BillingUtils.parseSpecialOfferStage(additionalBlock);
                                                                        final String specialOfferKey = BillingUtils.getSpecialOfferKey(mainState);
                                                                        final int specialOfferCurrentStage = BillingUtils.getSpecialOfferCurrentStage(specialOfferKey);

                                                                        var specialOfferInitData = SpecialOfferInitData.create(mSubscriptionId);
                                                                        specialOfferInitData.withOfferData(mainState, additionalState, specialOfferKey, specialOfferCurrentStage, landing.displayType);
                                                                        specialOfferInitData.parentPageUiId = mRocketInteractor.pageUiId;
                                                                        specialOfferInitData.parentPageUiTitle = mRocketInteractor.pageUiTitle;
                                                                        specialOfferInitData.withDisableSubscriptionAutoRenewalData(mState.getPurchaseId(),
                                                                                popupData.data,
                                                                                mState.isOverdue(),
                                                                                mState.isInstantUnsubscribe(mTimeProvider.getServerTime()),
                                                                                mState.subscriptionName, mState.getRealFinishTime());
                                                                        // When the offer is not available, the flow
                                                                        // continues to the switch on subscription id.
                                                                        if (BillingUtils.isSpecialOfferAvailable(specialOfferInitData)) {
                                                                            offerData = specialOfferInitData;
                                                                        }
                                                                    }
                                                                }
                                                                if (offerData != null) {
                                                                    mNavigationInteractor.doBusinessLogic(offerData);
                                                                    return Observable.empty();
                                                                } else {
                                                                    // The switch picks the extra landing by subscription
                                                                    // id. Ids without a case cancel straight away.
                                                                    switch (mSubscriptionId) {
                                                                        case 6 -> {
                                                                            return mLandingRepository.getLandingForCustomErrorHandling(268, mSubscriptionId)
                                                                                .flatMap(landingDownsaleResult -> {
                                                                                    PopupScreenInitData downsalePopupData = null;
                                                                                    if (landingDownsaleResult instanceof SuccessResult) {
                                                                                        final Landing landing = (Landing) ((SuccessResult) landingDownsaleResult).get();
                                                                                        if (!landing.isEmpty()) {
                                                                                            final DownsaleActivateState downsaleActivateState = BillingUtils.parseDownsaleActivate(landing.getBlockByType(BlockType.MAIN));
                                                                                            final DownsaleWarningState downsaleWarningState = BillingUtils.parseDownsaleWarning(landing.getBlockByType(BlockType.ADDITIONAL));
                                                                                            var downsaleInitData = DownsaleInitData.create(mSubscriptionId);
                                                                                            downsaleInitData.activateState = downsaleActivateState;
                                                                                            downsaleInitData.warningState = downsaleWarningState;
                                                                                            downsaleInitData.parentPageUiId = mRocketInteractor.pageUiId;
                                                                                            downsaleInitData.parentPageUiTitle = mRocketInteractor.pageUiTitle;
                                                                                            // The cancel values are read from mState when this
                                                                                            // landing arrives, not when the event came in.
                                                                                            downsaleInitData.withDisableSubscriptionAutoRenewalData(mState.getPurchaseId(), popupData.data, mState.isOverdue(), mState.isInstantUnsubscribe(mTimeProvider.getServerTime()), mState.subscriptionName, mState.getRealFinishTime());
                                                                                            downsalePopupData = downsaleInitData;
                                                                                        }
                                                                                    }
                                                                                    if (downsalePopupData != null) {
                                                                                        mNavigationInteractor.doBusinessLogic(downsalePopupData);
                                                                                        return Observable.empty();
                                                                                    } else {
                                                                                        disableSubscriptionAutoRenewal(popupData.data, true);
                                                                                        return Observable.empty();
                                                                                    }
                                                                                });
                                                                        }
                                                                        case 113 -> {
                                                                            return mLandingRepository.getLandingForCustomErrorHandling(313, mSubscriptionId)
                                                                                .flatMap(landingGiftResult -> {
                                                                                    PopupScreenInitData unsubscribeGiftInitData = null;
                                                                                    if (landingGiftResult instanceof SuccessResult) {
                                                                                        final Landing landing = (Landing) ((SuccessResult) landingGiftResult).get();
                                                                                        // Null and empty landings both fall through to the
                                                                                        // direct cancel.
                                                                                        if (landing != null && !landing.isEmpty()) {
                                                                                            final var giftActivateState = BillingUtils.parseUnsubscribeGiftActivate(landing.getBlockByType(BlockType.MAIN));
                                                                                            unsubscribeGiftInitData = new UnsubscribeGiftInitData(mSubscriptionId, giftActivateState, mRocketInteractor.pageUiId, mRocketInteractor.pageUiTitle,
                                                                                                popupData.data.trimSubscriptionTime, mState.getPurchaseId(), mState.isOverdue(), mState.isInstantUnsubscribe(mTimeProvider.getServerTime()), mState.subscriptionName, mState.getRealFinishTime());
                                                                                        }
                                                                                    }
                                                                                    if (unsubscribeGiftInitData != null) {
                                                                                        mNavigationInteractor.doBusinessLogic(unsubscribeGiftInitData);
                                                                                        return Observable.empty();
                                                                                    } else {
                                                                                        disableSubscriptionAutoRenewal(popupData.data, true);
                                                                                        return Observable.empty();
                                                                                    }
                                                                                });
                                                                        }
                                                                        default -> {
                                                                            disableSubscriptionAutoRenewal(popupData.data, true);
                                                                            return Observable.empty();
                                                                        }
                                                                    }
                                                                }
                                                            }), ScreenState.class);
                                                        }
                                                    });
                                            }
                                        }
                                    );
                                }
                                // The explicit type argument fixes the flatMap's element type to
                                // ScreenState. The stream itself emits nothing.
                                return Observable.<ScreenState>empty();
                            }), ScreenState.class);
                    }
                }),
            session.ofType(CloseLoaderEvent.class)
                .doOnNext(event -> fireState(new GupLoaderState(false))),
            session.ofType(ForceRenewClickEvent.class)
                .doOnNext(event -> {
                    // Analytics are sent first, and the request follows in the next step.
                    mRocketInteractor.handleForceRenewButtonClickEvent();
                })
                .doOnNext(event -> {
                    // The interactor receives the subscription id and the force-renew navigation
                    // context, and whatever it emits is fired as screen state.
                    fireUseCase(mSubscriptionForceRenewInteractor.doBusinessLogic(mSubscriptionId, NavigationContext.SUBSCRIPTION_FORCE_RENEW_FROM_SUBSCRIPTION), ScreenState.class);
                })
        };
    }

    /**
     * Builds the change-card request from a resource title, the subscription id and, when the
     * product options offer a change-card option, that option's new card payment option. It then
     * sends analytics and navigates, and it needs mProductOptionsState from a finished load.
     */
    public final void handleChangeCardClickEvent() {
        final var changeCardEventData = new ChangeCardEventData();
        changeCardEventData.title = mResources.getString(2131952070);
        changeCardEventData.subscriptionId = mSubscriptionId;
        final PurchaseOption changeCardPurchaseOption = mProductOptionsState.getChangeCardPurchaseOption();
        if (changeCardPurchaseOption != null) {
            // Without a change-card option, cardPaymentOption is left unset and navigation
            // receives the data without it.
            changeCardEventData.cardPaymentOption = changeCardPurchaseOption.getNewPaymentOption(PsMethod.CARD);
        }
        mRocketInteractor.paymentManageButtonClicked("change_card", changeCardEventData.title);
        mNavigationInteractor.doBusinessLogic(changeCardEventData);
    }

    /**
     * Works like handleChangeCardClickEvent, but sets isBind and uses the bind title and the
     * bind_card analytics label.
     */
    public final void handleBindCardClickEvent() {
        final var bindCardEventData = new ChangeCardEventData();
        bindCardEventData.title = mResources.getString(2131951790);
        bindCardEventData.subscriptionId = mSubscriptionId;
        bindCardEventData.isBind = true;
        final PurchaseOption changeCardPurchaseOption = mProductOptionsState.getChangeCardPurchaseOption();
        if (changeCardPurchaseOption != null) {
            bindCardEventData.cardPaymentOption = changeCardPurchaseOption.getNewPaymentOption(PsMethod.CARD);
        }
        mRocketInteractor.paymentManageButtonClicked("bind_card", bindCardEventData.title);
        mNavigationInteractor.doBusinessLogic(bindCardEventData);
    }

    /**
     * Returns the load stream for the current subscription id, and nothing runs until the caller
     * fires it. The three doOnNext steps run in order on each emitted state.
     */
    public final Observable getSubscriptionManagementState() {
        return mGetSubscriptionManagementStateInteractor.getSubscriptionManagementState(mSubscriptionId)
            .doOnNext(state -> {
                // The state and product options are stored first because the next step,
                // renewSubscription in particular, reads mState.
                mState = state;
                mProductOptionsState = state.productOptionsState;
            })
            .doOnNext(state -> {
                // This resumes the enable request after a pincode. The flag is cleared before
                // firing, so the renewal runs once and the reload it triggers does not start it
                // again.
                if (mInitData.pincodeType == PincodeType.ENABLE_SUBSCRIPTION) {
                    mInitData.pincodeType = null;
                    fireUseCase(renewSubscription(), GupLoaderState.class);
                }
            })
            .doOnNext(state -> {
                // Analytics are set up with the new state before the impression is released and
                // the state impressions are sent.
                mRocketInteractor.init(mSubscriptionId, state.subscriptionName, state.hasActiveSubscription(), state.isRenewEnabled(), state.isOverdue(), state.psMethodTitle);
                notifyDataLoadedForImpression();
                mRocketInteractor.handleSubscriptionStateImpressions(state, state.subscriptionOptionsTitle);
            });
    }

    /**
     * Cancels auto-renewal for the purchase in mState, which must be loaded. The cancel passes
     * data.trimSubscriptionTime, so trimPollData gives a trimmed cancel, while survey data passes
     * whatever flag it holds.
     */
    public final void disableSubscriptionAutoRenewal(PollScreenInitData data, boolean sendPollResult) {
        // The loader appears as soon as the method is called, before either request starts.
        fireState(new GupLoaderState(true, mResources.getString(2131953306)));
        if (sendPollResult) {
            // The poll result and the cancel are fired as separate use cases, so neither waits for
            // the other.
            fireUseCase(mDisableSubscriptionAutoRenewalInteractor.sendPollResultRx(data), ScreenState.class);
        }
        // After each cancel result the state is reloaded, and then the result is mapped to a
        // hidden-loader state.
        fireUseCase(mBillingRepository.purchaseRenewCancel(mState.getPurchaseId(), data.trimSubscriptionTime)
            .doOnNext(result -> {
                fireUseCase(getSubscriptionManagementState(), GupState.class);
            }).map(_v -> new GupLoaderState(false)), GupLoaderState.class);
    }

    /**
     * The cancel request of the trim offer: renewal is cancelled with the subscription time
     * trimmed, and no poll result goes with it.
     */
    public final PollScreenInitData trimPollData() {
        final PollScreenInitData data = new PollScreenInitData();
        // Only subscriptionId and the trim flag are set, and every call returns a new object.
        data.subscriptionId = mSubscriptionId;
        data.trimSubscriptionTime = true;
        return data;
    }

    /**
     * Shows the loader at call time, before the returned observable is fired, and picks the
     * renewal path from the renewal payment method in mState.
     */
    public final Observable renewSubscription() {
        fireState(new GupLoaderState(true, mResources.getString(2131953308)));
        Observable<?> observable;
        // ANDROID renewals go through the Play interactor with the product id. Every other method
        // calls renewAutoprolong with the purchase id.
        if (mState.getRenewalPsMethod() == PsMethod.ANDROID) {
            observable = mPlayRenewSubscriptionInteractor.doBusinessLogic(mState.getProductId())
                .flatMap(result -> {
                // A failure carrying an exception opens a popup titled with its message, and
                // answer 1 there triggers an extra reload.
                if (!result.isSuccess() && result.mException != null) {
                    startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                            () -> {
                                final PopupConstructorInitData data = PopupConstructorInitData.create(PopupTypes.RENEW_AUTO_RENEWAL_STATUS_POPUP);
                                data.title = result.mException.getMessage();
                                mNavigationInteractor.doBusinessLogic(data);
                            },
                            popupAnswer -> {
                                final PopupConstructorInitData popupData = (PopupConstructorInitData) popupAnswer;
                                if (popupData.selectedAnswer == 1) {
                                    fireUseCase(getSubscriptionManagementState(), GupState.class);
                                }
                            });
                }
                // The result passes on unchanged, so the reload below runs after both success and
                // failure.
                return Observable.just(result);
            })
                .doOnNext(result -> {
                    // With a failure popup answered with 1, the state ends up being loaded twice.
                    fireUseCase(getSubscriptionManagementState(), GupState.class);
                });
        } else {
            observable = mBillingRepository.renewAutoprolong(mState.getPurchaseId())
                .doOnNext(result -> {
                    fireUseCase(getSubscriptionManagementState(), GupState.class);
                });
        }
        // Each result from either path is mapped to a hidden-loader state for the caller to fire.
        return observable.map(_v -> new GupLoaderState(false));
    }
}

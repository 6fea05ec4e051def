/*
 * Drives a subscription management screen. On entry it loads purchase options into a
 * ProductOptionsState and, as a separate use case, builds a SubscriptionState from the
 * subscription status, the bound bank cards and the version info. Each user event type gets its
 * own stream in subscribeToScreenEvents, which usually logs an analytics click through the Rocket
 * interactor and then hands a parameter object to NavigationInteractor. Turning off renewal runs a
 * chain of result screens: a survey poll, optionally a gallery, then a notification popup whose
 * answer either opens Google Play or calls the cancel interactor. The four mutable fields are
 * shared across these streams, so handlers that read them depend on onEnter's loads having
 * finished first.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.IntentStarter;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.event.subscription.SubscriptionOptionClickEvent;
import ru.valvonex.client.screens.factory.CardStateFactory;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.BindCardEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.ChangeCardEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.ChangeCardUrgentEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.GoToSubscriptionsEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.MoreClickedEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.NotExtendSubscriptionEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.RenewAutorenewEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.factory.SubscriptionStateFactory;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.GupRocketInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.NavigationInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SetSurveyResultInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SubscriptionCancelInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.interactor.SubscriptionRenewInteractor;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.repository.SetSurveyResultRepository;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.constants.SurveyGalleryTypes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.PollScreenInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.SimpleQuestionPopupInitData;
import ru.valvonex.models.screen.initdata.SurveyGalleryScreenInitData;
import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SubscriptionOptionState;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenflexmanagementsubscription.R;
import ru.valvonex.utils.SubscriptionUtils;

public class FlexManagementSubscriptionScreenPresenter extends BaseScreenPresenter<ScreenInitData> {
    private final NavigationInteractor mNavigationInteractor;
    private final SubscriptionStatusInteractor mSubscriptionStatusInteractor;
    private final SubscriptionCancelInteractor mSubscriptionCancelInteractor;
    private final SubscriptionRenewInteractor mSubscriptionRenewInteractor;
    private final SubscriptionProductOptionsInteractor mSubscriptionProductOptionsInteractor;
    private final PsAccountsInteractor mPsAccountsInteractor;
    private final ResourcesWrapper mResources;
    private final SubscriptionStateFactory mSubscriptionStateFactory;
    private final IntentStarter mIntentStarter;
    private final UserController mUserController;
    private final GupRocketInteractor mRocketInteractor;
    private final VersionInfoProvider.Runner mVersionInfoProvider;
    private final SetSurveyResultInteractor mSetSurveyResultInteractor;

    /**
     * Last state returned by createSubscriptionState. The urgent card handler reads
     * needShowBindCard and the price option handler reads needShowManage from it, so a state must
     * exist before those events arrive. It is volatile because use-case streams write it and event
     * streams read it.
     */
    private volatile SubscriptionState mSubscriptionState;
    /**
     * Latest status. It is replaced by the combineLatest combiner and by the renew and cancel
     * results. createSubscriptionState, the unsubscribe popups and the renew and cancel calls read
     * it, several without a null check, so they rely on a status having been loaded.
     */
    private SubscriptionStatusInteractor.SubscriptionStatus mSubscriptionStatus;

    /**
     * Last purchase option flagged isChangeCard during onEnter. Its first payment option is passed
     * to the change or bind card navigation.
     */
    private PurchaseOption mChangeCardOption;
    /**
     * Set in onEnter to whether any paid, non-trial option was found. createSubscriptionState
     * reads it to decide whether to send the price selection impression.
     */
    private volatile boolean mHasPurchaseOptions;

    public FlexManagementSubscriptionScreenPresenter(Rocket rocket,
                                                     ScreenResultProvider screenResultProvider,
                                                     NavigationInteractor navigationInteractor,
                                                     SubscriptionStatusInteractor subscriptionStatusInteractor,
                                                     SubscriptionCancelInteractor subscriptionCancelInteractor,
                                                     SubscriptionRenewInteractor subscriptionRenewInteractor,
                                                     SubscriptionProductOptionsInteractor subscriptionProductOptionsInteractor,
                                                     PsAccountsInteractor psAccountsInteractor,
                                                     SubscriptionStateFactory subscriptionStateFactory,
                                                     ResourcesWrapper resources,
                                                     IntentStarter intentStarter,
                                                     UserController userController,
                                                     BaseScreenDependencies baseScreenDependencies,
                                                     GupRocketInteractor rocketInteractor,
                                                     SetSurveyResultInteractor setSurveyResultInteractor,
                                                     VersionInfoProvider.Runner versionInfoProvider) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mSubscriptionStatusInteractor = subscriptionStatusInteractor;
        mSubscriptionCancelInteractor = subscriptionCancelInteractor;
        mSubscriptionRenewInteractor = subscriptionRenewInteractor;
        mSubscriptionProductOptionsInteractor = subscriptionProductOptionsInteractor;
        mPsAccountsInteractor = psAccountsInteractor;
        mResources = resources;
        mSubscriptionStateFactory = subscriptionStateFactory;
        mIntentStarter = intentStarter;
        mUserController = userController;
        mRocketInteractor = rocketInteractor;
        mVersionInfoProvider = versionInfoProvider;
        // Errors from the SubscriptionState and ProductOptionsState use cases are only printed as
        // stack traces.
        registerErrorHandler(SubscriptionState.class, Throwable::printStackTrace);
        registerErrorHandler(ProductOptionsState.class, Throwable::printStackTrace);
        mSetSurveyResultInteractor = setSurveyResultInteractor;
    }

    @Override
    public void onInited() { }

    @Override
    public void prepareRocket() {
        super.prepareRocket();
        // This title is also passed as the rocket page name of both unsubscribe popups, so it has
        // to be set here before any popup opens.
        mRocketInteractor.title = mResources.getString(R.string.title_subscription_management);
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Each element filters one event class from the shared multi-observable. The flatMaps use
        // Integer.MAX_VALUE as their concurrency, so no inner stream waits behind another.
        return new Observable[]{
                multiObservable.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(ChangeCardUrgentEvent.class)
                        .flatMap(_event -> handleChangeOrBindClick(mSubscriptionState.needShowBindCard()), Integer.MAX_VALUE)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(ChangeCardEvent.class)
                        .flatMap(_event -> handleChangeOrBindClick(false), Integer.MAX_VALUE)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(BindCardEvent.class)
                        .map(event -> mResources.getString(R.string.bind_card))
                        .flatMap(resourceName -> handleChangeOrBindClick(true), Integer.MAX_VALUE)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(SubscriptionOptionClickEvent.class)
                        .doOnNext(event -> {
                            // renewal period is in seconds, 2592000 seconds = 30 days
                            final int month = event.subscriptionOption.purchaseOption.renewal_initial_period / 2592000;
                            // The period id below comes from duration, while the title above comes
                            // from renewal_initial_period. For example, renewal_initial_period
                            // 7776000 gives month 3 and a title of "3 " plus the plural form.
                            final int duration = event.subscriptionOption.purchaseOption.duration;
                            final String periodTitle = month + " " + mResources.getQuantityString(R.plurals.month_period, month);
                            final boolean needShowManage = mSubscriptionState.needShowManage();
                            // The thresholds are 12, 6 and 3 times 2592000. A duration of 15552000
                            // gives "svod_period_180", and anything under 7776000 falls through to
                            // "svod_period_30".
                            final String periodId = duration >= 31104000 ? "svod_period_365"
                                    : duration >= 15552000 ? "svod_period_180"
                                    : duration >= 7776000 ? "svod_period_90" : "svod_period_30";

                            // The click is logged against the price selection section, whose
                            // variant depends on whether the manage block is shown.
                            mRocketInteractor.mRocket.click(RocketUiFactory.svodPeriodButton(periodId, periodTitle),
                                    mRocketInteractor.page(), mRocketInteractor.priceSelection(needShowManage));
                        })
                        .doOnNext(event -> mNavigationInteractor.doBusinessLogic(event.subscriptionOption.purchaseOption)),

                multiObservable.ofType(MoreClickedEvent.class)
                        .doOnNext(event -> mRocketInteractor.mRocket.click(RocketUiFactory.otherButton("about_subscription",
                                mRocketInteractor.mStrings.getString(R.string.about_subscription)), mRocketInteractor.page()))
                        .map(event -> LandingInitData.create(AuthSourceAction.PROFILE_SUBSCRIBE, mUserController.hasActiveSubscription()))
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiObservable.ofType(GoToSubscriptionsEvent.class)
                        .doOnNext(event -> mRocketInteractor.mRocket.click(RocketUiFactory.svodPeriodButton("to_store",
                                mResources.getString(R.string.go_to_google_play)), mRocketInteractor.page(),
                                RocketUiFactory.renewMethodInfoblock("store", "")))
                        .flatMap(event -> mVersionInfoProvider
                                .fromVersion()
                                .map(pair -> pair.second.paywall), Integer.MAX_VALUE)
                        .doOnNext(this::showUnsubscribeSurveyPopup),

                multiObservable.ofType(RenewAutorenewEvent.class)
                        .doOnNext(event -> mRocketInteractor.handleSubscriptionManageButtonClickEvent("enable_autorenew",
                                mResources.getString(R.string.renew_autorenew),
                                mSubscriptionStatus))
                        .doOnNext(event -> fireUseCase(mSubscriptionRenewInteractor
                                .doBusinessLogic(mSubscriptionStatus.id)
                                .compose(RxUtils.betterErrorStackTrace())
                                .doOnNext(status -> {
                                    mSubscriptionStatus = status;
                                    fireUseCase(getSubscriptionState(), SubscriptionState.class);
                                })
                                .flatMap(nothing -> mVersionInfoProvider
                                        .fromVersion()
                                        .map(pair -> createSubscriptionState(pair.second)), Integer.MAX_VALUE), SubscriptionState.class)),

                multiObservable.ofType(NotExtendSubscriptionEvent.class)
                        .doOnNext(event -> mRocketInteractor.handleSubscriptionManageButtonClickEvent("disable_autorenew",
                                mResources.getString(R.string.not_extend_subscription),
                                mSubscriptionStatus))
                        .flatMap(event -> mVersionInfoProvider
                                .fromVersion()
                                .map(pair -> pair.second.paywall), Integer.MAX_VALUE)
                        .doOnNext(this::showUnsubscribeSurveyPopup)
        };
    }

    /**
     * Logs the click with the id "bind_card" or "change_card" and a card renew-method infoblock,
     * then emits one navigation parameter object. All three card event streams go through here,
     * differing only in the flag.
     */
    private Observable<? extends NavigationInteractor.NavigatorEvent> handleChangeOrBindClick(boolean isBindCard) {
        final String resourceName = mResources.getString(isBindCard ? R.string.bind_card : R.string.change_card);
        mRocketInteractor.mRocket.click(RocketUiFactory.paymentManageButton(isBindCard ? "bind_card" : "change_card", resourceName),
                mRocketInteractor.page(), RocketUiFactory.renewMethodInfoblock("card", ""));

        // Reads payment_options[0] of mChangeCardOption, so onEnter must already have recorded a
        // change-card option that has at least one payment option.
        return Observable.just(new NavigationInteractor.NavigatorChangeOrAddCardParams(resourceName, isBindCard, mChangeCardOption.payment_options[0]));
    }

    /**
     * isPayWall is the paywall field of the current version info, supplied by both the not-extend
     * and go-to-store streams.
     */
    private void showUnsubscribeSurveyPopup(boolean isPayWall) {
        // The flag given to create is true only when a status is loaded and its psMethod is
        // ANDROID.
        PollScreenInitData data = PollScreenInitData.create(
                mSubscriptionStatus != null && PsMethod.ANDROID == mSubscriptionStatus.psMethod);
        data.isPayWall = isPayWall;
        // The poll's result comes back to processUnsubscribeSurveyResult under the
        // UNSUBSCRIBE_SURVEY_POPUP key.
        startForResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_POPUP,
                () -> mNavigationInteractor.doBusinessLogic(data), this::processUnsubscribeSurveyResult);
    }

    private void processUnsubscribeSurveyResult(PollScreenInitData result) {
        // A null result, and any gupAction not listed below, end the chain with nothing further
        // shown.
        if (result != null) {
            switch (result.gupAction) {
                case SHOW_UNSUBSCRIBE_NOTIFICATION:
                    showUnsubscribeNotificationPopup(result);
                    break;
                // The three gallery actions differ only in the gallery type passed on. The same
                // poll data is carried into the gallery screen.
                case AB_TEST_COMING_SOON_GALLERY:
                    showUnsubscribeSurveyGalleryPopup(result, SurveyGalleryTypes.COMING_SOON_GALLERY);
                    break;
                case AB_TEST_BEST_FILMS_GALLERY:
                    showUnsubscribeSurveyGalleryPopup(result, SurveyGalleryTypes.BEST_FILMS_GALLERY);
                    break;
                case AB_TEST_NEW_FILMS_GALLERY:
                    showUnsubscribeSurveyGalleryPopup(result, SurveyGalleryTypes.NEW_FILMS_GALLERY);
                    break;
            }
        }
    }

    private void showUnsubscribeSurveyGalleryPopup(PollScreenInitData surveyData, SurveyGalleryTypes type) {
        // The gallery result comes back as PollScreenInitData, and only
        // SHOW_UNSUBSCRIBE_NOTIFICATION continues to the notification popup.
        SurveyGalleryScreenInitData initData = SurveyGalleryScreenInitData.create(surveyData, type);
        startForResult(ScreenResultKeys.UNSUBSCRIBE_SURVEY_GALLERY_POPUP,
                () -> mNavigationInteractor.doBusinessLogic(initData), this::processUnsubscribeSurveyGalleryPopupResult);
    }

    private void processUnsubscribeSurveyGalleryPopupResult(PollScreenInitData result) {
        if (result != null) {
            switch (result.gupAction) {
                case SHOW_UNSUBSCRIBE_NOTIFICATION:
                    showUnsubscribeNotificationPopup(result);
                    break;
            }
        }
    }

    private void showUnsubscribeNotificationPopup(PollScreenInitData data) {
        // Fills the poll data in place before it is wrapped in the popup. mSubscriptionStatus must
        // be non-null here.
        data.subscriptionFinishTime = SubscriptionUtils.formatSubscriptionLongDate(mSubscriptionStatus.finishTime);
        // For example, renewal enabled with no active subscription gives true, and any active
        // subscription gives false.
        data.isRebilling = mSubscriptionStatus.isRenewEnabled && !mSubscriptionStatus.hasActiveSubscription;

        SimpleQuestionPopupInitData initData = SimpleQuestionPopupInitData.create(PopupTypes.UNSUBSCRIBE_POPUP)
                .withRocketPage("gup", mRocketInteractor.title);
        // The poll data travels inside the popup init data, so
        // processUnsubscribeNotificationResult can cast it back to PollScreenInitData.
        initData.data = data;

        startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                () -> mNavigationInteractor.doBusinessLogic(initData), this::processUnsubscribeNotificationResult);
    }

    private void processUnsubscribeNotificationResult(SimpleQuestionPopupInitData result) {
        // Proceeds only for the unsubscribe popup with selectedAnswer -1. Other answers, other
        // popup types and a null result do nothing.
        if (result != null && result.popupType == PopupTypes.UNSUBSCRIBE_POPUP && result.selectedAnswer == -1) {
            final PollScreenInitData data = (PollScreenInitData) result.data;
            // The survey answers are sent before either branch runs, so they are recorded whether
            // the subscription is cancelled in the app or in the store. The result is mapped to an
            // empty ScreenState keyed to SetSurveyResultInteractor.class.
            final SetSurveyResultRepository.Parameters tempParams = new SetSurveyResultRepository.Parameters(data.questionId, data.answerIds, data.otherAnswerText,
                    data.campaignId, data.orderId, data.type, data.slide);
            fireUseCase(mSetSurveyResultInteractor.doBusinessLogic(tempParams).map(aBoolean -> new ScreenState()), SetSurveyResultInteractor.class);

            // Google Play subscriptions are not cancelled through the cancel interactor; the user
            // is sent to the app's store page instead, where the store manages it.
            if (data.isGooglePlaySubscription) {
                mIntentStarter.openGooglePlay();
            } else {
                // The status returned by cancellation replaces mSubscriptionStatus before the
                // success popup reads its finishTime. The flatMap then rebuilds the
                // SubscriptionState from that status and fresh version info, so the screen shows
                // the cancelled state.
                fireUseCase(mSubscriptionCancelInteractor
                        .doBusinessLogic(mSubscriptionStatus.id)
                        .compose(RxUtils.betterErrorStackTrace())
                        .doOnNext(status -> {
                            // Assigned first because the date formatted two lines below and the
                            // state built in the flatMap both read the field.
                            mSubscriptionStatus = status;
                            SimpleQuestionPopupInitData initData = SimpleQuestionPopupInitData.create(PopupTypes.UNSUBSCRIBE_POLL_SUCCESS_POPUP)
                                    .withRocketPage("gup", mRocketInteractor.title);
                            initData.data = SubscriptionUtils.formatSubscriptionLongDate(mSubscriptionStatus.finishTime);
                            mNavigationInteractor.doBusinessLogic(initData);
                        })
                        .flatMap(obj -> mVersionInfoProvider
                                .fromVersion()
                                .map(pair -> createSubscriptionState(pair.second)), Integer.MAX_VALUE), SubscriptionState.class);
            }
        }
    }

    @Override
    public void onEnter() {
        // Loads purchase options once per entry. After mapping, it starts the subscription state
        // load, records whether options exist and then builds one SubscriptionOptionState per
        // option for the price list.
        fireUseCase(mSubscriptionProductOptionsInteractor
                .doBusinessLogic()
                .compose(RxUtils.betterErrorStackTrace())
                .map(options -> {
                    List<PurchaseOption> result = new ArrayList<>();
                    for (final PurchaseOption option : options.purchase_options) {
                        if (option.isChangeCard) {
                            // If several options are flagged, the last one wins. A flagged option
                            // is recorded even if the filter below drops it.
                            mChangeCardOption = option;
                        }
                        // Trial options and options with a price of zero or less are left out of
                        // the list.
                        if (!option.trial && option.getPriceValue() > 0) {
                            result.add(option);
                        }
                    }
                    // Ascending duration puts the shortest option at index 0, and that option's
                    // price is the baseline for the discount below.
                    Collections.sort(result, (option1, option2) -> Integer.compare(option1.duration, option2.duration));
                    return result;
                })
                .doOnNext(options -> fireUseCase(getSubscriptionState(), SubscriptionState.class))
                .doOnNext(options -> mHasPurchaseOptions = options.size() > 0)
                .flatMap(options -> mVersionInfoProvider
                        .fromVersion()
                        .map(pair -> {
                            final VersionInfo versionInfo = pair.second;
                            ProductOptionsState state = new ProductOptionsState();
                            state.versionInfo = versionInfo;
                            // One entry per filtered option, in the same sorted order.
                            state.subscriptionOptions = new SubscriptionOptionState[options.size()];
                            for (int i = 0; i < options.size(); i++) {
                                final PurchaseOption option = options.get(i);

                                // renewal period is in seconds, 2592000 seconds = 30 days
                                final int month = option.renewal_initial_period / 2592000;
                                final float priceValue = option.getPriceValue();
                                // The baseline is the first option's price multiplied by this
                                // option's whole number of 2592000-second periods. For example, a
                                // first option at 399 and this option with 7776000 gives 3
                                // periods, so oldPrice is 1197.
                                final float oldPrice = (options.get(0) == null ? 0 : options.get(0).getPriceValue()) * (option.renewal_initial_period / 2592000);
                                SubscriptionOptionState data = new SubscriptionOptionState(option, String.valueOf(month),
                                        mResources.getQuantityString(R.plurals.month_period, month),
                                        CurrencyUtils.getCurrencyPrice(mResources, CurrencyUtils.getRoundPrice(priceValue), option.currency),
                                        option.bonus_info);
                                // For the first option with one period, oldPrice equals its own
                                // price, so discount is 0 and no discount is shown.
                                float discount = oldPrice - priceValue;
                                if (discount > 0) {
                                    // The cast truncates. For example, price 999 against oldPrice
                                    // 1197 gives a discount of 198 and 19800 / 1197 = 16.54, which
                                    // becomes 16.
                                    int discountPercent = (int) ((discount * 100) / oldPrice);
                                    data.withDiscount(CurrencyUtils.getCurrencyPrice(mResources, CurrencyUtils.getRoundPrice(oldPrice), option.currency),
                                            mResources.getString(R.string.gup_discount, discountPercent), discountPercent);
                                }
                                state.subscriptionOptions[i] = data;
                            }

                            return state;
                        }), Integer.MAX_VALUE), ProductOptionsState.class);
    }

    @Override
    public void onLeave() { }

    /**
     * Builds the state from mSubscriptionStatus, stores it in mSubscriptionState and sends
     * analytics impressions for each block it will show. With neither an active nor an inactive
     * subscription, it returns a bare state and sends no impressions.
     */
    private SubscriptionState createSubscriptionState(VersionInfo versionInfo) {
        if (!mSubscriptionStatus.hasActiveSubscription && !mSubscriptionStatus.hasInactiveSubscription) {
            mSubscriptionState = new SubscriptionState();
            return mSubscriptionState;
        }

        final SubscriptionStatusInteractor.SubscriptionStatus status = mSubscriptionStatus;
        final SubscriptionState state = new SubscriptionState(status.title);
        // An active subscription takes precedence, and the inactive branch is only reached without
        // one.
        if (status.hasActiveSubscription) {
            state.withActiveSubscription(status.isRenewEnabled, status.status, status.isPsMethodAvailable);
        } else if (status.hasInactiveSubscription) {
            state.withInactiveSubscription(status.status);
        }
        state.isOverdue = status.isOverdue;
        state.psMethod = status.psMethod;
        state.renewalPsMethod = status.renewalPsMethod;

        // Stays empty when renewalPsMethod is null. For the listed methods it is still empty when
        // the switch ends, so the plain string is fetched.
        String extensionMessage = "";
        if (status.renewalPsMethod != null) {
            int messageRes;
            switch (status.renewalPsMethod) {
                case CARD:
                    messageRes = R.string.bank_card_extension_message;
                    break;
                case ANDROID:
                    messageRes = R.string.google_play_extension_message;
                    break;
                case IOS:
                    messageRes = R.string.app_store_extension_message;
                    break;
                case WINDOWS:
                    messageRes = R.string.windows_extension_message;
                    break;
                case CERTIFICATE:
                    messageRes = R.string.certificate_extension_message;
                    break;
                case SMS:
                    messageRes = R.string.sms_extension_message;
                    break;
                case IVI:
                    messageRes = R.string.ivi_account_extension_message;
                    break;
                // EXTERNAL and every method not listed use the external message, with displayName
                // as its format argument. If displayName is empty or null, the string is fetched
                // without an argument.
                case EXTERNAL:
                default:
                    messageRes = R.string.external_extension_message;
                    extensionMessage = status.displayName;
                    break;
            }
            if (TextUtils.isEmpty(extensionMessage)) {
                extensionMessage = mSubscriptionStateFactory.mResourcesWrapper.getString(messageRes);
            } else {
                extensionMessage = mSubscriptionStateFactory.mResourcesWrapper.getString(messageRes, extensionMessage);
            }
        }
        state.extensionMessage = extensionMessage;

        final SubscriptionStatusInteractor.CardStatus cardStatus = status.cardStatus;
        // A card state is built only when cardStatus is present. The combiner clears cardStatus
        // when the card is not among the bound bank cards.
        state.cardState = cardStatus != null
                ? CardStateFactory.create(cardStatus.accountId, cardStatus.bank, cardStatus.cardNumber,
                cardStatus.expiryDate, cardStatus.expiring, cardStatus.expired, cardStatus.cardSystem.name()) : null;
        state.psIcons = status.psIcons;
        // Cards are disabled whenever the version parameter turn_off_cards_on_version is set.
        state.cardEnabled = !versionInfo.parameters.turn_off_cards_on_version;

        // Impressions are sent only for a titled state. They are sent again on every rebuild,
        // including after renew, cancel and each combineLatest emission.
        if (state.getTitle() != null) {
            mRocketInteractor.mRocket.sectionImpression(GupRocketInteractor.subscriptionInfoblock(mSubscriptionStatus),
                    RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mRocketInteractor.page());
            if (state.needShowNotExtendSubscription()) {
                mRocketInteractor.handleSubscriptionManageButtonSectionImpression("disable_autorenew",
                        mResources.getString(R.string.not_extend_subscription), mSubscriptionStatus);
            }
            if (state.needShowRenewAutorenew()) {
                mRocketInteractor.handleSubscriptionManageButtonSectionImpression("enable_autorenew",
                        mResources.getString(R.string.renew_autorenew), mSubscriptionStatus);
            }
            if (state.needShowChangeCard()) {
                mRocketInteractor.paymentManageButtonSectionImpression("change_card",
                        mResources.getString(R.string.change_card), mSubscriptionStatus);
            }
            if (state.needShowBindCard()) {
                mRocketInteractor.paymentManageButtonSectionImpression("bind_card",
                        mResources.getString(R.string.bind_card), mSubscriptionStatus);
            }
            if (mHasPurchaseOptions) {
                final boolean needShowManage = state.needShowManage();
                mRocketInteractor.mRocket.sectionImpression(mRocketInteractor.priceSelection(needShowManage),
                        RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, mRocketInteractor.page());
            }
            // Maps the renewal method to an analytics id. For example, QIWI gives "card", IVI
            // gives "personal_acc", EXTERNAL gives "store", and null or any other method gives
            // "no_renew".
            if (state.hasActiveSubscription || state.isOverdue) {
                final PsMethod renewal = state.renewalPsMethod;
                final String renewMethod;
                if (PsMethod.CARD == renewal || PsMethod.QIWI == renewal
                        || PsMethod.YANDEX == renewal || PsMethod.APPLE_PAY == renewal) {
                    renewMethod = "card";
                } else if (PsMethod.IVI == renewal) {
                    renewMethod = "personal_acc";
                } else if (PsMethod.IOS == renewal || PsMethod.ANDROID == renewal
                        || PsMethod.WINDOWS == renewal || PsMethod.EXTERNAL == renewal) {
                    renewMethod = "store";
                } else {
                    renewMethod = "no_renew";
                }
                mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.renewMethodInfoblock(renewMethod,
                        state.extensionMessage), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                        mRocketInteractor.page());
            }
        }

        // Stored so the event handlers read the latest built state.
        mSubscriptionState = state;
        return state;
    }

    /**
     * Pairs the latest status with the latest payment accounts emission. Each pairing runs the
     * combiner, then rebuilds the state with fresh version info, and Flowable.bufferSize() sets
     * the buffer size.
     */
    private Observable<SubscriptionState> getSubscriptionState() {
        return Observable.combineLatest(
                this::combineSubscriptionStatusResult,
                Flowable.bufferSize(),
                mSubscriptionStatusInteractor.doBusinessLogic(),
                mPsAccountsInteractor.doBusinessLogic(null)
        )
                .compose(RxUtils.betterErrorStackTrace())
                .flatMap(subscriptionStatus -> mVersionInfoProvider
                        .fromVersion()
                        .map(pair -> createSubscriptionState(pair.second)), Integer.MAX_VALUE);
    }

    /**
     * This is the combiner for combineLatest. It runs again whenever either source emits, and each
     * run overwrites mSubscriptionStatus. The accounts emission in data[1] is not read; the bound
     * cards come from mPsAccountsInteractor.mBankCards instead.
     */
    private Object combineSubscriptionStatusResult(Object[] data) {
        // data[0] is the status because the status interactor is the first source passed to
        // combineLatest.
        mSubscriptionStatus = (SubscriptionStatusInteractor.SubscriptionStatus) data[0];
        // For example, if cardStatus.accountId is 42 and no bound card has id 42, cardStatus is
        // cleared so the screen builds no card state. This mutates the status object shared
        // through mSubscriptionStatus.
        if (mSubscriptionStatus.cardStatus != null) {
            boolean isCardExist = false;
            final long creditCardId = mSubscriptionStatus.cardStatus.accountId;
            for (final PaymentSystemAccount account : mPsAccountsInteractor.mBankCards) {
                if (creditCardId == account.id) {
                    isCardExist = true;
                    break;
                }
            }
            if (!isCardExist) {
                mSubscriptionStatus.cardStatus = null;
            }
        }

        return mSubscriptionStatus;
    }
}

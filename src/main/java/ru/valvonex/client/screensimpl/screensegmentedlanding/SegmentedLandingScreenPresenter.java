/*
 * Presenter for the segmented landing screen: it loads the landing list, maps screen events to
 * analytics and navigation, and keeps a CDN category on the current state. onEnter picks one of
 * two load paths. Without a usable content id and type it loads generic landing items. With them
 * it first fetches purchase options for that content and builds items from the processed options.
 * Both paths publish a SegmentedLandingState through fireUseCase, which the screen renders.
 * Choosing a subscription option triggers a reload through the generic path. The visible-items
 * event and each rebuild call setupCloudSegment, which changes cdnCategory on the current state
 * object in place.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.client.screens.event.subscription.SubscriptionOptionClickEvent;
import ru.valvonex.client.screens.groot.LandingRocketInteractor;
import ru.valvonex.client.screens.interactor.ProductOptionsStateInteractor;
import ru.valvonex.client.screensimpl.screensegmentedlanding.interactor.SegmentedLandingNavigationInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.models.screen.state.landing.SegmentedLandingState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

@BasePresenterScope
public class SegmentedLandingScreenPresenter extends BaseScreenPresenter<LandingInitData> {

    public final BaseScreenDependencies mBaseScreenDependencies;
    public final StringResourceWrapper mStrings;
    public final PurchaseOptionsInteractor mPurchaseOptionsInteractor;
    public final SegmentedLandingNavigationInteractor mNavigationInteractor;
    public final LandingRocketInteractor mRocketInteractor;
    public final LandingInteractor mLandingInteractor;
    public final ProductOptionsStateInteractor mProductOptionsStateInteractor;
    public final UserController mUserController;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final AbTestsManager mAbTestsManager;

    public final Auth mAuth;

    /**
     * Assigned only in the generic branch of onEnter.
     */
    public volatile SubscriptionPaymentData mPaymentData;
    /**
     * These button fields start empty or null and are filled only in the content branch of
     * onEnter, inside an Rx map. They are volatile because that map may run on a different thread
     * from the one that reads them.
     */
    public volatile String mAuthorizationButtonText = "";
    public volatile String mCertificateButtonText = "";
    public volatile String mAccentButtonText = "";
    public volatile Action mAccentButtonAction;
    public volatile ActionParams mAccentButtonActionParams;
    public volatile RocketUIElement[] mRocketUIElements;

    @Inject
    public SegmentedLandingScreenPresenter(final Rocket rocket,
                                           final ScreenResultProvider screenResultProvider,
                                           final BaseScreenDependencies baseScreenDependencies,
                                           final StringResourceWrapper strings,
                                           final PurchaseOptionsInteractor purchaseOptionsInteractor,
                                           final SegmentedLandingNavigationInteractor navigationInteractor,
                                           final LandingRocketInteractor rocketInteractor,
                                           final LandingInteractor landingInteractor,
                                           final UserController userController,
                                           final Auth auth,
                                           final VersionInfoProvider.Runner versionInfoProvider,
                                           final ProductOptionsStateInteractor productOptionsStateInteractor,
                                           final AbTestsManager abTestsManager) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBaseScreenDependencies = baseScreenDependencies;
        mStrings = strings;
        mPurchaseOptionsInteractor = purchaseOptionsInteractor;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mLandingInteractor = landingInteractor;
        mUserController = userController;
        mAuth = auth;
        mVersionInfoProvider = versionInfoProvider;
        mProductOptionsStateInteractor = productOptionsStateInteractor;
        mAbTestsManager = abTestsManager;
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUIElement.EMPTY;

    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        // The analytics section comes from the rocket interactor, while the page element is always
        // EMPTY.
        return mRocketInteractor.popup();
    }

    @Nullable
    @Override
    public RocketBaseEvent.Details provideRocketSectionDetails() {
        // A section detail is sent only when the screen was opened as a start popup; otherwise
        // null means no detail.
        if (mInitData.isStartPopup) {
            return RocketDetailsCreator.getIsStartPopUpDetail(true);
        }
        return null;
    }

    @Override
    public Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> multiSubject) {
        // Each click stream sends the analytics event first and then performs its action, so the
        // event is logged before any navigation. onInited must already have set the navigation
        // interactor's from value.
        return new Observable[]{
                multiSubject
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(this::rocketUiEvent)
                        .doOnNext(mNavigationInteractor::back),
                multiSubject
                        .ofType(LandingSignInClickEvent.class)
                        .doOnNext(this::rocketUiEvent)
                        .doOnNext(mNavigationInteractor::openLoginScreen),
                multiSubject
                        .ofType(LandingActivateCertificateClickEvent.class)
                        .doOnNext(this::rocketUiEvent)
                        .doOnNext(mNavigationInteractor::openCertificateScreen),
                multiSubject
                        .ofType(LandingAccentButtonClickEvent.class)
                        .doOnNext(this::rocketUiEvent)
                        .doOnNext(this::trackPurchaseButtonScroll),
                multiSubject
                        .ofType(SubscriptionOptionClickEvent.class)
                        .doOnNext(subscriptionOptionClickEvent -> mPurchaseOptionsInteractor.purchaseOptionClick(subscriptionOptionClickEvent))
                        .doOnNext(subscriptionOptionClickEvent -> {
                            // After the purchase click is passed on, the landing list is rebuilt
                            // through the generic path, whichever branch the screen was entered
                            // with, and published as a new state.
                            Observable<SegmentedLandingState> observable = mVersionInfoProvider.fromVersion().flatMap(versionInfo -> mLandingInteractor
                                    .doBusinessLogic(mInitData)
                                    .map(items -> {
                                        // Runs before the new list is returned, so it acts on the
                                        // state that getCurrentState holds at that moment, not on
                                        // the one being built.
                                        setupCloudSegment();
                                        // The A/B flag picks the list builder that separates news;
                                        // otherwise the plain builder is used.
                                        if (mAbTestsManager.useNewsSeparate()) {
                                            return LandingPageUtils.createLandingItemsWithNews(items, versionInfo,
                                                    mBaseScreenDependencies, mStrings);
                                        }
                                        return LandingPageUtils.createLandingItems(items, versionInfo,
                                                mBaseScreenDependencies, mStrings);

                                    }));
                            fireUseCase(observable, SegmentedLandingState.class);
                        }),
                multiSubject
                        .ofType(ItemsVisibleScreenEvent.class)
                        .doOnNext(this::setupCloudSegment)
        };
    }

    @Override
    public void onEnter() {
        // Subscription options are refreshed before either load path starts.
        mAuth.updateSubscriptionOptions();
        final LandingInitData landingInitData = mInitData;
        final Observable observable;
        // The generic path is taken when the content id is zero or the content type is blank. For
        // example, id 0 goes generic, id 5 with a blank type goes generic, and id 5 with a
        // non-blank type goes to the content path.
        if (landingInitData.contentId == 0 || !StringUtils.nonBlank(landingInitData.contentType)) {
            // The same subscription id, 6, sets the payment data's subscription and selects its
            // trial purchase option.
            mPaymentData = new SubscriptionPaymentData().withSubscriptionId(6).withPurchaseOption(mUserController.getTrialPurchaseOption(6));
            observable = mVersionInfoProvider.fromVersion()
                    .flatMap(ignored -> mLandingInteractor
                            .doBusinessLogic(mInitData)
                            .map(items -> {
                                setupCloudSegment();
                                if (mAbTestsManager.useNewsSeparate()) {
                                    return LandingPageUtils.createLandingItemsWithNews(items, ignored,
                                            mBaseScreenDependencies, mStrings);
                                }
                                return LandingPageUtils.createLandingItems(items, ignored,
                                        mBaseScreenDependencies, mStrings);

                            }));
        } else {
            // The content path fetches purchase options for the object type derived from
            // contentType and for contentId. It then combines them with the landing interactor's
            // content info through LandingActionsAndButtonsProcessor.
            observable = mPurchaseOptionsInteractor
                    .doBusinessLogic(new PurchaseOptionsInteractor.Parameters(BillingUtils.getObjectType(landingInitData.contentType), landingInitData.contentId, false, true))
                    .flatMap(purchaseOptions -> mLandingInteractor.doBusinessLogic(mInitData)
                            .map(originalContentInfo -> LandingActionsAndButtonsProcessor
                                    .proceedActionsAndButtons(landingInitData, purchaseOptions, originalContentInfo)))
                    .flatMap(purchaseOptions -> mVersionInfoProvider.fromVersion()
                            .map(versionInfo -> {
                                // The processed button texts, action, action params and analytics
                                // elements are stored as a side effect before the items are built.
                                mAuthorizationButtonText = purchaseOptions.authorizationButtonText;
                                mCertificateButtonText = purchaseOptions.certificateButtonText;
                                mAccentButtonText = purchaseOptions.accentButtonText;
                                mAccentButtonAction = purchaseOptions.accentButtonAction;
                                mAccentButtonActionParams = purchaseOptions.accentButtonActionParams;
                                mRocketUIElements = purchaseOptions.rocketUIElements;
                                return LandingPageUtils.createLandingItems(purchaseOptions,
                                        mBaseScreenDependencies, mStrings);
                            }));
        }
        fireUseCase(observable, SegmentedLandingState.class);
    }

    @Override
    public void onLeave() {

    }

    @Override
    public void onInited() {
        // The navigation interactor's from value is set once the init data is available; the
        // navigation calls wired in subscribeToScreenEvents rely on it.
        mNavigationInteractor.from = mInitData.from;
    }

    @Override
    public boolean isWaitForDataBeforeImpression() {
        // The impression waits until data has arrived, because both load paths deliver content
        // asynchronously.
        return true;
    }

    /**
     * Adapter for the visible-items stream: the event's indexes are not read, and the decision
     * comes only from the stored state.
     */
    private void setupCloudSegment(final ItemsVisibleScreenEvent itemsVisibleScreenEvent) {
        final SegmentedLandingState segmentedLandingState = getCurrentState(SegmentedLandingState.class);
        if (segmentedLandingState == null){
            return;
        }
        setupCloudSegment();
    }

    private void setupCloudSegment() {
        final SegmentedLandingState segmentedLandingState = getCurrentState(SegmentedLandingState.class);
        if (segmentedLandingState == null){
            return;
        }
        // Without the grace category, the CDN zone is set only once the larger of the linear and
        // shelf minimal indexes reaches the last item. With 5 items and indexes 2 and 4, the
        // maximum is 4, which equals 4, so the zone is set; with 2 and 3 nothing changes.
        if (!mAbTestsManager.useGraceCategory()) {
            if (segmentedLandingState.items != null) {
                // minimalIndexes must hold entries at both adapter constants.
                int maxResult = Math.max(segmentedLandingState.minimalIndexes[SegmentAdapterInfo.LINEAR_ADAPTER],
                        segmentedLandingState.minimalIndexes[SegmentAdapterInfo.SHELF_ADAPTER]);
                if (maxResult == segmentedLandingState.items.length - 1) {
                    segmentedLandingState.cdnCategory = LandingPageUtils.useAlt() ? UserController.CDN_ZONE_NORMAL_ALT
                            : UserController.CDN_ZONE_NORMAL;
                }
            }
        } else {
            // With the grace category, a zone is assigned only while cdnCategory is still zero, so
            // an already chosen zone is kept.
            if (segmentedLandingState.cdnCategory == 0) {
                segmentedLandingState.cdnCategory = LandingPageUtils.useAlt() ? UserController.CDN_ZONE_NORMAL_ALT
                        : UserController.CDN_ZONE_NORMAL;
            }
        }
    }

    private void trackPurchaseButtonScroll(final LandingAccentButtonClickEvent ignored) {
    }

}

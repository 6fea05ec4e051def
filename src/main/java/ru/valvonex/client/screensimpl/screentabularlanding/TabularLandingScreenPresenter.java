/*
 * Drives the landing screen: on entry it picks a subscription and landing type from
 * LandingInitData, builds the payment data the accent button uses later, and fires a use case
 * whose results are published as TabularLandingState. Three paths exist: purchase options when a
 * content id and type are given, a redirect to a segmented landing for subscription 6 in A/B
 * groups 2 or 3, and otherwise a landing fetch. Click events from the screen are first reported
 * through LandingRocketInteractor and then handed to TabularLandingNavigationInteractor. onInited
 * copies the entry source into that navigation interactor.
 */
package ru.valvonex.client.screensimpl.screentabularlanding;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.appcore.interactor.billing.PurchaseOptionsInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LandingAccentButtonClickEvent;
import ru.valvonex.client.screens.event.LandingActivateCertificateClickEvent;
import ru.valvonex.client.screens.event.LandingSignInClickEvent;
import ru.valvonex.client.screens.groot.LandingRocketInteractor;
import ru.valvonex.client.screensimpl.screentabularlanding.interactor.TabularLandingNavigationInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData;
import ru.valvonex.models.screen.state.TabularLandingState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

@BasePresenterScope
public class TabularLandingScreenPresenter extends BaseScreenPresenter<LandingInitData> {


    /**
     * These fields are volatile because they are written from Rx callbacks and read in click
     * handlers that may run on other threads; the button text starts as an empty string rather
     * than null.
     */
    public volatile String mAccentButtonText = "";
    public volatile Action mAccentButtonAction;
    public volatile ActionParams mAccentButtonActionParams;
    /**
     * Set in onEnter: at once in the trial path, but only after the purchase option arrives in the
     * content path, so an accent click before that passes whatever value the field held before.
     */
    public volatile SubscriptionPaymentData mPaymentData;

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUIElement.EMPTY;
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        return mRocketInteractor.popup();
    }

    @NonNull
    @Override
    public RocketBaseEvent.Details provideRocketSectionDetails() {
        // A start-popup detail is attached only when the landing was opened as a start popup.
        return mInitData.isStartPopup ? RocketDetailsCreator.getIsStartPopUpDetail(true) : null;
    }

    public final BaseScreenDependencies mBaseScreenDependencies;
    public final StringResourceWrapper mStrings;
    public final PurchaseOptionsInteractor mPurchaseOptionsInteractor;
    public final TabularLandingNavigationInteractor mNavigationInteractor;
    public final LandingRocketInteractor mRocketInteractor;
    public final LandingInteractor mLandingInteractor;
    public final UserController mUserController;
    public final Auth mAuth;
    public final AbTestsManager mAbTestsManager;

    @Inject
    public TabularLandingScreenPresenter(Rocket rocket,
            ScreenResultProvider screenResultProvider,
            BaseScreenDependencies baseScreenDependencies,
            StringResourceWrapper strings,
            PurchaseOptionsInteractor purchaseOptionsInteractor,
            TabularLandingNavigationInteractor navigationInteractor,
            LandingRocketInteractor rocketInteractor,
            LandingInteractor landingInteractor,
            UserController userController,
            Auth auth,
            AbTestsManager abTestsManager
    ) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBaseScreenDependencies = baseScreenDependencies;
        mStrings = strings;
        mPurchaseOptionsInteractor = purchaseOptionsInteractor;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mLandingInteractor = landingInteractor;
        mUserController = userController;
        mAuth = auth;
        mAbTestsManager = abTestsManager;
    }

    @Override
    public void onInited() {
        // Hands the entry source to the navigation interactor, which stores it in its own field.
        mNavigationInteractor.from = mInitData.from;
    }


    @Override
    public boolean isWaitForDataBeforeImpression() {
        return true;
    }

    @Override
    public void onEnter() {
        mAuth.updateSubscriptionOptions();

        final LandingInitData initData = mInitData;

        // -1 means no subscription was passed; subscription 6 is used then
        final int subscriptionType = initData.subscriptionId == -1
                ? 6
                : initData.subscriptionId;

        // subscription 6 gets landing 48, all others landing 119
        final int landingType = (subscriptionType == 6) ?
                48 : 119;

        Observable useCase;
        // The content path needs both a non-zero content id and a non-blank content type; if
        // either is missing the trial path below is taken.
        if (initData.contentId != 0 && StringUtils.nonBlank(initData.contentType)) {
            final int objectType = BillingUtils.getObjectType(initData.contentType);
            PurchaseOptionsInteractor.Parameters params = new PurchaseOptionsInteractor.Parameters(objectType, initData.contentId,
                    false, true);

            // The purchase option is only stored in mPaymentData; the flatMap returns an empty
            // Observable, so this path emits no TabularLandingState from the use case.
            useCase = mPurchaseOptionsInteractor.doBusinessLogic(params)
                    .flatMap(option -> {
                        mPaymentData = new SubscriptionPaymentData()
                                .withContentId(initData.contentId)
                                .withSubscriptionId(subscriptionType)
                                .withPurchaseOption(option)
                                .withContentTitle(initData.contentTitle)
                                .withContentType(initData.contentType)
                                .withHasOtherPageOption(initData.hasOtherPageOption)
                                .withOtherPageData(initData.directionForPurchaseWindow, initData.objectTypeDescription);

                        return Observable.empty();
                    });

        } else {
            // Without content, the payment data carries only the subscription type and that
            // subscription's trial purchase option.
            mPaymentData = new SubscriptionPaymentData()
                    .withSubscriptionId(subscriptionType)
                    .withPurchaseOption(mUserController.getTrialPurchaseOption(subscriptionType));

            // For subscription 6 in segmentation group 2 or 3 the user is sent to the segmented
            // landing right away and the use case is empty, so no landing is fetched here.
            if (subscriptionType == 6
                    && (mAbTestsManager.isSegmentationLandingGroup2() || mAbTestsManager.isSegmentationLandingGroup3())) {
                mNavigationInteractor.goToSegmentedLanding(initData);
                useCase = Observable.empty();
            } else {
                // visible is true only for landing 48, which only subscription 6 gets:
                // subscriptionId -1 gives type 6, landing 48, visible true; subscriptionId 3 gives
                // type 3, landing 119, visible false.
                final boolean visible = landingType == 48;
                useCase = mLandingInteractor.getLanding(landingType, subscriptionType)
                        .map(landing -> new Parameters(landing, visible, subscriptionType));
            }

        }

        // TabularLandingState.class is the state type the screen listens for; the empty use cases
        // above publish no state through it.
        fireUseCase(useCase, TabularLandingState.class);


    }

    @Override
    public void onLeave() {

    }


    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Each chain reports to rocket before navigating, since doOnNext steps run in order for
        // each event. Sign-in and certificate activation both report a sign-in popup event
        // carrying the accent button text.
        return new Observable[]{
                multiObservable.ofType(ToolBarBackClickEvent.class).doOnNext(mNavigationInteractor::processOnBackPressed),
                multiObservable.ofType(LandingSignInClickEvent.class)
                        .doOnNext(event -> sendSignIn(mAccentButtonText))
                        .doOnNext(mNavigationInteractor::goToSignIn),
                multiObservable.ofType(LandingActivateCertificateClickEvent.class)
                        .doOnNext(event -> sendSignIn(mAccentButtonText))
                        .doOnNext(mNavigationInteractor::goToActivateCert),
                multiObservable
                        .ofType(LandingAccentButtonClickEvent.class)
                        .doOnNext(event -> sendToRocket(mAccentButtonText))
                        .doOnNext(event -> mNavigationInteractor.processAccentButton(mAccentButtonAction, mAccentButtonActionParams, mPaymentData))
        };
    }


    /**
     * Reports an accent button click as a buy-popup event with the button text.
     */
    private void sendToRocket(String buttonText) {
        mRocketInteractor.buyPopup(buttonText);
    }

    /**
     * Reports a sign-in or certificate click as a sign-in popup event with the button text.
     */
    private void sendSignIn(String buttonText) {
        mRocketInteractor.signInPopup(buttonText);
    }

}

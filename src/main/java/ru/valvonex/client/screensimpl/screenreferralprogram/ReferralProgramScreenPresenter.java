/*
 * Presents the referral program screen. On entry it loads data through a chained use case and
 * delivers it as a ReferralProgramScreenState. It answers the screen's events with Rocket click
 * records, app-state notifications and navigation. Share and copy clicks first record a Rocket
 * click, with the profile page as parent, and then notify the app state graph with a referral
 * action that carries null data. A login click is recorded the same way and then navigates. Back
 * and how-it-works clicks go straight to the navigation interactor. Every dependency comes in
 * through the injected constructor and is kept in a final field.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ReferralProgramController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.events.mapi.MapiActionEvent;
import ru.valvonex.appcore.events.mapi.MapiActionEventData;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LoginClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramCopyClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramHowItWorksClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.events.ReferralProgramShareClickEvent;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramNavigationInteractor;
import ru.valvonex.client.screensimpl.screenreferralprogram.interactor.ReferralProgramRocketInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.Action;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.ReferralProgramScreenState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenreferralprogram.R;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class ReferralProgramScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    public final StringResourceWrapper mStrings;
    public final BaseScreenDependencies mBaseScreenDependencies;
    public final ReferralProgramNavigationInteractor mNavigationInteractor;
    public final ReferralProgramRocketInteractor mRocketInteractor;
    public final ReferralProgramController mReferralProgramController;
    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;
    public final LandingRepository mLandingRepository;

    /**
     * Injected by Dagger; the first three arguments go to the base presenter.
     */
    @Inject
    public ReferralProgramScreenPresenter(Rocket rocket, ScreenResultProvider screenResultProvider,
                                          BaseScreenDependencies baseScreenDependencies,
                                          StringResourceWrapper strings,
                                          ReferralProgramNavigationInteractor navigationInteractor,
                                          ReferralProgramRocketInteractor rocketInteractor,
                                          ReferralProgramController referralProgramController,
                                          UserController userController,
                                          SubscriptionController subscriptionController,
                                          LandingRepository landingRepository) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        // The dependencies are kept here as well as given to super, because the event handlers
        // read mAppStatesGraph from this field.
        mBaseScreenDependencies = baseScreenDependencies;
        mStrings = strings;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mReferralProgramController = referralProgramController;
        mUserController = userController;
        mSubscriptionController = subscriptionController;
        mLandingRepository = landingRepository;
    }


    @Override
    public final RocketUIElement provideRocketPage() {
        // The page is built from the Rocket interactor's page id, and the same profilePage element
        // is rebuilt as the parent of every click recorded below.
        return RocketUiFactory.profilePage(mRocketInteractor.mPageUiId);
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        // Returning true tells the base presenter to wait for data before the impression.
        return true;
    }

    @Override
    public final void onInited() {

    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiSubjectSession) {
        // Each array entry filters the session to one event type. Within an entry, the doOnNext
        // steps run in order for every event, so the click is recorded before the notification or
        // navigation. The back, login and how-it-works events are all passed as they are to the
        // same doBusinessLogic method.
        return new Observable[]{multiSubjectSession.ofType(ToolBarBackClickEvent.class)
                .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiSubjectSession.ofType(ReferralProgramShareClickEvent.class)
                        .doOnNext(event -> mRocketInteractor.mRocket.click(
                                RocketUiFactory.primaryButton("share_referral_promocode", event.title),
                                new RocketUIElement[]{RocketUiFactory.profilePage(mRocketInteractor.mPageUiId)}))
                        .doOnNext(event -> mBaseScreenDependencies.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(Action.REFERRAL_SHARING, null)))),

                multiSubjectSession.ofType(ReferralProgramCopyClickEvent.class)
                        .doOnNext(event -> mRocketInteractor.mRocket.click(
                                RocketUiFactory.otherButton("copy_referral_promocode", event.title),
                                new RocketUIElement[]{RocketUiFactory.profilePage(mRocketInteractor.mPageUiId)}))
                        .doOnNext(event -> mBaseScreenDependencies.mAppStatesGraph.notifyEvent(new MapiActionEvent(new MapiActionEventData(Action.REFERRAL_COPY, null)))),

                multiSubjectSession.ofType(LoginClickEvent.class)
                        .doOnNext(event -> mRocketInteractor.mRocket.click(
                                RocketUiFactory.registrationButton(mStrings.getString(R.string.btn_auth_from_profile)),
                                new RocketUIElement[]{RocketUiFactory.profilePage(mRocketInteractor.mPageUiId)}))
                        .doOnNext(mNavigationInteractor::doBusinessLogic),

                multiSubjectSession.ofType(ReferralProgramHowItWorksClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic)
        };
    }

    @Override
    public final void onEnter() {
        // The version value from the referral controller's provider goes through two
        // PlayPurchaserDispatchFunction flatMaps, the first built with the controller and the
        // second with this presenter. The final value is handed to fireUseCase as a
        // ReferralProgramScreenState, which the screen's state stream then renders.
        fireUseCase(mReferralProgramController.mVersionInfoProvider.fromVersion()
                .flatMap(new PlayPurchaserDispatchFunction(mReferralProgramController, 2))
                .flatMap(new PlayPurchaserDispatchFunction(this, 18)), ReferralProgramScreenState.class);
    }

    @Override
    public final void onLeave() {

    }
}

/*
 * Presenter for the onboarding screen. It builds the displayed state from init data, sets the
 * Rocket analytics context and maps screen events to analytics and navigation. On enter,
 * MtsOnboardingStateFactory turns the onboarding type into a login-scenario state, which is fired
 * to the screen. prepareRocket hands the onboarding and tariff types to the rocket interactor,
 * whose page() and popup() then supply the page and section elements. Back and go-to-main both
 * send a close click and then open the main page, the top accent button only reports analytics,
 * and agreement taps go straight to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.screenmtsonboarding;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.AgreementClickEvent;
import ru.valvonex.client.screens.event.GoToMainClickEvent;
import ru.valvonex.client.screensimpl.screenmtsonboarding.event.AccentButtonTopClickEvent;
import ru.valvonex.client.screensimpl.screenmtsonboarding.factory.MtsOnboardingStateFactory;
import ru.valvonex.client.screensimpl.screenmtsonboarding.interactor.MtsOnboardingNavigationInteractor;
import ru.valvonex.client.screensimpl.screenmtsonboarding.interactor.MtsOnboardingRocketInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.MtsOnboardingInitData;
import ru.valvonex.models.screen.state.MtsOnboardingState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class MtsOnboardingScreenPresenter extends BaseScreenPresenter<MtsOnboardingInitData> {

    public final StringResourceWrapper mStrings;
    public final MtsOnboardingNavigationInteractor mNavigationInteractor;
    public final MtsOnboardingRocketInteractor mRocketInteractor;

    @Inject
    public MtsOnboardingScreenPresenter(Rocket rocket,
                                        ScreenResultProvider resultProvider,
                                        BaseScreenDependencies baseScreenDependencies,
                                        StringResourceWrapper strings,
                                        MtsOnboardingNavigationInteractor navigationInteractor,
                                        MtsOnboardingRocketInteractor rocketInteractor) {
        super(rocket, resultProvider, baseScreenDependencies);

        mStrings = strings;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
    }

    @Override
    public void onEnter() {
        // Each enter rebuilds and refires the state from the init data's onboarding type, and
        // mStrings is passed to the factory for its text.
        MtsOnboardingState state = MtsOnboardingStateFactory.createForLoginScenario(mInitData.onboardingType, mStrings);
        fireState(state);

    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onInited() {
    }

    @Override
    public void prepareRocket() {
        // Base rocket setup runs before the interactor receives the onboarding and tariff types.
        super.prepareRocket();
        MtsOnboardingInitData initData = mInitData;
        mRocketInteractor.init(initData.onboardingType, initData.mtsTarifType);
    }

    @Override
    @NonNull
    public RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        // This screen's reported section is the interactor's popup element, while the page element
        // comes from page() above.
        return mRocketInteractor.popup();
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Order matters within the chain: onBackClick logs the close click before the
        // OpenMainPageTag navigation request is made.
        Observable<?> backObservable = multiObservable.ofType(ToolBarBackClickEvent.class)
                .doOnNext(this::onBackClick)
                .doOnNext(event -> mNavigationInteractor.doBusinessLogic(new MtsOnboardingNavigationInteractor.OpenMainPageTag()));

        // Follows the same sequence as back: the close click is logged first, then the main page
        // is requested.
        Observable<?> goToMainClickObservable = multiObservable.ofType(GoToMainClickEvent.class)
                .doOnNext(this::onGoToMainClicked)
                .doOnNext(event -> mNavigationInteractor.doBusinessLogic(new MtsOnboardingNavigationInteractor.OpenMainPageTag()));

        Observable<?> accentButtonTopClickObservable = multiObservable.ofType(AccentButtonTopClickEvent.class)
                .doOnNext(this::onAccentButtonTopClicked);

        // The AgreementClickEvent object itself becomes the business-logic input, and no analytics
        // is sent for it.
        Observable<?> agreementClickObservable = multiObservable.ofType(AgreementClickEvent.class)
                .doOnNext(mNavigationInteractor::doBusinessLogic);

        // Only these four event types are handled. Any other event fired by the screen is ignored
        // by this presenter.
        return new Observable[]{backObservable,
                goToMainClickObservable,
                accentButtonTopClickObservable,
                agreementClickObservable};
    }


    @SuppressWarnings("unused")
    private void onAccentButtonTopClicked(AccentButtonTopClickEvent accentButtonTopClickEvent) {
        // Only analytics happens here; no navigation is triggered for the top accent button.
        mRocketInteractor.sendAccentButtonTopClick();
    }

    @SuppressWarnings("unused")
    private void onGoToMainClicked(GoToMainClickEvent backClickEvent) {
        // Despite the parameter name, this receives the go-to-main event. It sends the same
        // argument-less close click as onBackClick, so these calls do not tell the two exits
        // apart.
        mRocketInteractor.sendCloseClick();
    }

    @SuppressWarnings("unused")
    private void onBackClick(ToolBarBackClickEvent backClickEvent) {
        mRocketInteractor.sendCloseClick();
    }
}

/*
 * Drives the onboarding-update screen by turning its UI events into navigation and state. A
 * CloseEvent goes to the navigation interactor, whose handler tells the app state graph that
 * onboarding ended or was skipped. A ContinueClickEvent becomes a SpeedState one higher than the
 * value it carries. The lifecycle hooks are empty, and page and section both report UIType.about,
 * so all behaviour lives in the event pipelines.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.screensimpl.screenonboardingupdate.events.CloseEvent;
import ru.valvonex.client.screensimpl.screenonboardingupdate.events.ContinueClickEvent;
import ru.valvonex.client.screensimpl.screenonboardingupdate.interactor.OnBoardingUpdateNavigationInteractor;
import ru.valvonex.client.screensimpl.screenonboardingupdate.states.SpeedState;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.OnBoardingUpdateScreenInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;

public class OnBoardingUpdateScreenPresenter extends BaseScreenPresenter<OnBoardingUpdateScreenInitData> {

    private final OnBoardingUpdateNavigationInteractor mNavigationInteractor;

    public OnBoardingUpdateScreenPresenter(Rocket rocket,
                                           ScreenResultProvider resultProvider,
                                           OnBoardingUpdateNavigationInteractor navigationInteractor,
                                           BaseScreenDependencies baseDependencies) {
        super(rocket, resultProvider, baseDependencies);
        mNavigationInteractor = navigationInteractor;
    }

    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUiFactory.justType(UIType.about);
    }

    @Override
    public RocketUIElement provideRocketSection() {
        return RocketUiFactory.justType(UIType.about);
    }

    @Override
    public void onInited() {

    }

    @Override
    public void onEnter() {

    }

    @Override
    public void onLeave() {

    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // Both pipelines only attach side effects with doOnNext, so nothing runs until the
        // returned observables are subscribed. Each pipeline sees only events of its own class, or
        // subclasses, through ofType.
        return new Observable[]{
                observable.ofType(CloseEvent.class).doOnNext(mNavigationInteractor::doBusinessLogic),
                observable.ofType(ContinueClickEvent.class).doOnNext(this::updateRate)
        };
    }

    private void updateRate(ContinueClickEvent event) {
        // The next state is the clicked value plus one: a click carrying 2 fires SpeedState(3),
        // and at Integer.MAX_VALUE the int sum wraps to Integer.MIN_VALUE.
        fireState(new SpeedState(event.state + 1));
    }
}

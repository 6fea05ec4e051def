/*
 * Loads the tutorial slides from the landing interactor and turns them into tutorial states for
 * the screen. Loading happens on enter, and again whenever the screen asks for a forced update
 * after re-inflation. The last slide position reported by the screen is kept and placed into every
 * new state, so a rebuilt carousel reopens on the same slide. Back clicks go to the navigation
 * interactor. Page and section analytics come from the rocket interactor.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.interactor.LandingInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.event.ViewPagerChangeEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screentutorial.event.ForceUpdateEvent;
import ru.valvonex.client.screensimpl.screentutorial.interactor.TutorialNavigationInteractor;
import ru.valvonex.client.screensimpl.screentutorial.interactor.TutorialRocketInteractor;
import ru.valvonex.constants.Constants;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.models.screen.state.TutorialState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;

@BasePresenterScope
public class TutorialScreenPresenter extends BaseScreenPresenter<LandingInitData> {

    public final TutorialRocketInteractor mRocketInteractor;
    public final TutorialNavigationInteractor mNavigationInteractor;
    public final LandingInteractor mLandingInteractor;

    public TutorialState mTutorialState;
    /**
     * Starts at 0 and is written only by pager change events, so a first load opens the first
     * slide.
     */
    public int mCurrentSliderPos = 0;

    @Inject
    public TutorialScreenPresenter(
            Rocket rocket,
            ScreenResultProvider screenResultProvider,
            BaseScreenDependencies dependencies,
            TutorialRocketInteractor rocketInteractor,
            TutorialNavigationInteractor navigationInteractor,
            LandingInteractor landingInteractor) {

        super(rocket, screenResultProvider, dependencies);

        mRocketInteractor = rocketInteractor;
        mNavigationInteractor = navigationInteractor;
        mLandingInteractor = landingInteractor;
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        return mRocketInteractor.section();
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> eventsObservable) {
        return new Observable[]{
                eventsObservable.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> mNavigationInteractor.getBack()),

                eventsObservable.ofType(ViewPagerChangeEvent.class)
                        .doOnNext(event -> mCurrentSliderPos = event.position),

                eventsObservable.ofType(ForceUpdateEvent.class)
                        .doOnNext(event -> mRocketInteractor.viewPagerUpdate())
                        .doOnNext(event -> fireUseCase(loadTutorial(), TutorialState.class))
        };
    }

    @Override
    public boolean isWaitForDataBeforeImpression() {
        // Returning true means the impression waits until data has arrived.
        return true;
    }

    @Override
    public void onInited() {
        // Nothing
    }

    @Override
    public void onEnter() {
        // Each entry starts a fresh load, so the state reflects current landing data and the
        // stored slide position.
        fireUseCase(loadTutorial(), TutorialState.class);
    }

    @Override
    public void onLeave() {
        // Nothing
    }

    /**
     * Example: an init subscription id of -1 requests 6, while 17 requests 17. A column count of
     * 13 gives true for the fourth argument, and 12 gives false.
     */
    public final Observable<TutorialState> loadTutorial() {
        return mLandingInteractor
                .getLanding(52,
                        mInitData.subscriptionId != -1 ? mInitData.subscriptionId : 6)
                .map(landingState -> new TutorialState(
                        landingState.tutorialItemStates,
                        Constants.SEGMENTED_TUTORIAL_SLIDE_DURATION,
                        landingState.certificateId,
                        landingState.cardCountColumns > 12,
                        mCurrentSliderPos));
    }
}

/*
 * Presents one promotion. On entering the screen, the app version is fetched, the promotion for
 * that version is loaded and turned into a PromotionState. That state is stored in mPromotionState
 * and fired as a use-case result that the screen renders. A toolbar back click, like a system back
 * press, is first reported to the analytics interactor. A toolbar back click is then passed to the
 * navigation interactor. An action click is reported, given the latest state, and then passed to
 * navigation.
 */
package ru.valvonex.client.screensimpl.promotion;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.promotion.event.PromotionActionClickEvent;
import ru.valvonex.client.screensimpl.promotion.interactor.PromotionNavigationInteractor;
import ru.valvonex.client.screensimpl.promotion.interactor.PromotionRocketInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.PromotionsRepository;
import ru.valvonex.models.screen.initdata.PromotionInitData;
import ru.valvonex.models.screen.state.PromotionState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

public final class PromotionScreenPresenter extends BaseScreenPresenter<PromotionInitData> {

    public final PromotionNavigationInteractor mNavigationInteractor;
    public final PromotionRocketInteractor mRocketInteractor;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final TimeProvider mTimeProvider;
    public final PromotionsRepository mPromotionsRepository;
    public final StringResourceWrapper mStrings;
    /**
     * Written inside the loading chain and read when an action click arrives. volatile makes the
     * latest write visible to whichever thread reads it. It stays null if a click comes before
     * loading has finished.
     */
    public volatile PromotionState mPromotionState;

    @Inject
    public PromotionScreenPresenter(Rocket rocket,
                                    ScreenResultProvider screenResultProvider,
                                    BaseScreenDependencies baseScreenDependencies,
                                    StringResourceWrapper strings,
                                    PromotionNavigationInteractor navigationInteractor,
                                    PromotionRocketInteractor rocketInteractor,
                                    VersionInfoProvider.Runner versionInfoProvider,
                                    TimeProvider timeProvider,
                                    PromotionsRepository promotionsRepository) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mStrings = strings;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mVersionInfoProvider = versionInfoProvider;
        mTimeProvider = timeProvider;
        mPromotionsRepository = promotionsRepository;
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUIElement.EMPTY;
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketSection() {
        return RocketUIElement.EMPTY;
    }

    @Override
    public boolean isWaitForDataBeforeImpression() {
        return true;
    }

    @Override
    public boolean consumeBackPress() {
        // A hardware back press is reported the same way as a toolbar back click before the base
        // handling decides whether it is consumed.
        mRocketInteractor.handleBackClickEvent();
        return super.consumeBackPress();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> eventObservable) {
        return new Observable[]{
                eventObservable
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> mRocketInteractor.handleBackClickEvent())
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                eventObservable
                        .ofType(PromotionActionClickEvent.class)
                        .doOnNext(event -> mRocketInteractor.reportActionClick(event))
                        .doOnNext(event -> event.state = mPromotionState)
                        .doOnNext(mNavigationInteractor::doBusinessLogic)
        };
    }

    @Override
    public void onEnter() {
        // The promotion request depends on the version info, so flatMap chains the two. Storing
        // the state in map ensures that the value fired to the screen is the same one later
        // attached to action clicks.
        fireUseCase(mVersionInfoProvider.fromVersion()
                        .flatMap(versionInfo -> mPromotionsRepository.getPromotion(versionInfo)
                                .map(promotion -> mPromotionState = new PromotionState(promotion, mStrings, mTimeProvider))),
                PromotionState.class);
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onInited() {
    }

}

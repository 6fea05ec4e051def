/*
 * Runs the unsubscribe popup. On entry it loads a landing for the subscription id in the init data
 * and maps it through createState into the UnsubscribePopupState the screen renders, and the
 * screen waits for that data before its impression. The close button only closes the popup. The
 * accent and default buttons first report the click through the rocket interactor, then write an
 * answer into the init data, publish that init data as the UNSUBSCRIBE_POPUP screen result, and
 * close. The init data is thus shared both ways: it supplies the subscription id and finish time,
 * and carries back the chosen answer.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepopup;

import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import java.util.Objects;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.events.UnsubscribePopupAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.events.UnsubscribePopupDefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupNavigationInteractor;
import ru.valvonex.client.screensimpl.screenunsubscribepopup.interactor.UnsubscribePopupRocketInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.landing.BlockFeature;
import ru.valvonex.models.landing.BlockType;
import ru.valvonex.models.landing.Landing;
import ru.valvonex.models.landing.LandingBlock;
import ru.valvonex.models.landing.LandingWidget;
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData;
import ru.valvonex.models.screen.state.UnsubscribePopupState;
import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.StringUtils;

@BasePresenterScope
public class UnsubscribePopupScreenPresenter extends BaseScreenPresenter<UnsubscribePopupInitData> {
    public final UnsubscribePopupNavigationInteractor mNavigationInteractor;
    public final UnsubscribePopupRocketInteractor mRocketInteractor;

    public final LandingRepository mLandingRepository;

    @Inject
    public UnsubscribePopupScreenPresenter(Rocket rocket,
                                           ScreenResultProvider screenResultProvider,
                                           BaseScreenDependencies baseScreenDependencies,
                                           UnsubscribePopupNavigationInteractor navigationInteractor,
                                           UnsubscribePopupRocketInteractor rocketInteractor,
                                           LandingRepository landingRepository) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mLandingRepository = landingRepository;
    }

    @Override
    public final void onInited() {

    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // The navigation interactor is checked for null once, when the subscriptions are built,
        // not on each event.
        final UnsubscribePopupNavigationInteractor navigationInteractor = Objects.requireNonNull(mNavigationInteractor);
        return new Observable[]{
                session
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(event -> navigationInteractor.close()),
                session
                        .ofType(UnsubscribePopupAccentButtonClickEvent.class)
                        .doOnNext(e -> mRocketInteractor.handleAccentButtonClick())
                        .doOnNext(event -> {
                            // An answer of 1 marks the accent button; the result is set before the
                            // popup is closed.
                            mInitData.selectedAnswer = 1;
                            setResult(ScreenResultKeys.UNSUBSCRIBE_POPUP, mInitData);
                            mNavigationInteractor.close();
                        }),
                session
                        .ofType(UnsubscribePopupDefaultButtonClickEvent.class)
                        .doOnNext(e -> mRocketInteractor.handleDefaultButtonClick())
                        .doOnNext(event -> {
                            // An answer of -1 marks the default button; the same init data object
                            // is sent back as the result, with only selectedAnswer written here.
                            mInitData.selectedAnswer = -1;
                            setResult(ScreenResultKeys.UNSUBSCRIBE_POPUP, mInitData);
                            mNavigationInteractor.close();
                        }),
        };
    }

    @Override
    public final void onEnter() {
        final int subscriptionId = mInitData.subscriptionId;
        // Each item the repository emits is passed through createState before fireUseCase receives
        // it along with UnsubscribePopupState.class.
        fireUseCase(mLandingRepository
                .getLanding(97, subscriptionId)
                .map(this::createState), UnsubscribePopupState.class);
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        return true;
    }

    @Override
    public final void onLeave() {

    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return mRocketInteractor.popup();
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    /**
     * The popup's state from the landing: its main block's title and the features its widgets
     * list, and the date the subscription runs until (from the survey's data). A failed or empty
     * landing leaves the title and features out.
     */
    public final UnsubscribePopupState createState(final Object result) {
        final UnsubscribePopupState state = new UnsubscribePopupState();
        // A RequestResult is unwrapped with get(); any other result is used as it is, and a value
        // that is not a Landing leaves block null.
        final Object value = result instanceof RequestResult ? ((RequestResult) result).get() : result;
        final LandingBlock block = value instanceof Landing ? ((Landing) value).getBlockByType(BlockType.MAIN) : null;
        // Without a main block, title and features keep the state's defaults and only the date
        // below is filled.
        if (block != null) {
            state.title = StringUtils.parseLandingText(block.title);
            state.hasTitle = !TextUtils.isEmpty(state.title);
            final List<UnsubscribePopupSubscriptionFeatureState> features = new ArrayList<>();
            if (block.widgets != null) {
                for (final LandingWidget widget : block.widgets) {
                    // Null widgets and widgets without a feature list are skipped and add nothing.
                    if (widget != null && widget.features != null) {
                        for (final BlockFeature feature : widget.features) {
                            final UnsubscribePopupSubscriptionFeatureState featureState = new UnsubscribePopupSubscriptionFeatureState();
                            // The id is the running count across all widgets, so widgets with two
                            // and one features give ids 0, 1 and 2.
                            featureState.id = features.size();
                            featureState.iconName = feature.iconName;
                            featureState.title = StringUtils.parseLandingText(feature.title);
                            features.add(featureState);
                        }
                    }
                }
            }
            state.subscriptionFeatures = features.toArray(new UnsubscribePopupSubscriptionFeatureState[0]);
            // A main block whose widgets list no features still gets an empty array, with
            // hasSubscriptionFeatures false.
            state.hasSubscriptionFeatures = !features.isEmpty();
        }
        state.date = mInitData.data != null ? mInitData.data.subscriptionFinishTime : null;
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing data object
        // or finish time gives hasDate false.
        state.hasDate = !TextUtils.isEmpty(state.date);
        return state;
    }
}

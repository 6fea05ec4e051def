/*
 * Drives a modal informer screen: on entry it resolves which subscription to offer, then builds
 * the screen state. The state comes either from init data, for the referral-program type, or from
 * a landing loaded from the repository and mapped into a ModalInformerState. Screen events pass
 * through analytics calls on the rocket interactor, get the resolved subscription and informer
 * data copied onto them, and then reach the navigation interactor. Events read mSubscriptionId,
 * which onEnter sets, so they carry a real id only after entry.
 */
package ru.valvonex.client.screensimpl.modalinformer;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.SubscribeClickEvent;
import ru.valvonex.client.screensimpl.modalinformer.events.ReferralProgramAboutClickEvent;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerNavigationInteractor;
import ru.valvonex.client.screensimpl.modalinformer.interactor.ModalInformerRocketInteractor;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.screen.initdata.ModalInformerScreenInitData;
import ru.valvonex.models.screen.state.ModalInformerState;
import ru.valvonex.models.screen.state.ReferralModalInformerState;
import ru.valvonex.models.screen.state.ReferralProgramTermState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

public class ModalInformerScreenPresenter extends BaseScreenPresenter<ModalInformerScreenInitData> {
    public final ModalInformerNavigationInteractor mNavigationInteractor;
    public final ModalInformerRocketInteractor mRocketInteractor;
    public final SubscriptionController mSubscriptionController;
    public final StringResourceWrapper mStrings;
    public final LandingRepository mLandingRepository;

    /**
     * Title passed to the rocket interactor for button impressions and clicks; volatile so a write
     * on one thread is visible to the stream callbacks that read it.
     */
    public volatile String mPrimaryButtonUiTitle;
    /**
     * Stays -1 until onEnter runs; after that it holds the resolved id that is copied onto
     * outgoing subscribe and about-subscription events.
     */
    public int mSubscriptionId = -1;

    @Inject
    public ModalInformerScreenPresenter(final Rocket rocket,
                                        final ScreenResultProvider screenResultProvider,
                                        final BaseScreenDependencies screenDependencies,
                                        final StringResourceWrapper strings,
                                        final ModalInformerNavigationInteractor modalInformerNavigationInteractor,
                                        final SubscriptionController subscriptionController,
                                        final ModalInformerRocketInteractor modalInformerRocketInteractor, LandingRepository landingRepository) {
        super(rocket, screenResultProvider, screenDependencies);
        mStrings = strings;
        mNavigationInteractor = modalInformerNavigationInteractor;
        mSubscriptionController = subscriptionController;
        mRocketInteractor = modalInformerRocketInteractor;
        mLandingRepository = landingRepository;
    }

    @Override
    public final void onInited() {
        // ignore
    }

    @Override
    public final void onEnter() {
        // In init data, -1 means no subscription was requested, so the controller's
        // promoted-or-default id is used instead; for example, a given 7 stays 7, while a given -1
        // takes whatever the controller returns.
        final int givenSubscriptionId = mInitData.subscriptionId;
        final int subscriptionId = givenSubscriptionId != -1 ? givenSubscriptionId :
                mSubscriptionController.getPromotedOrDefaultSubscriptionId();
        mSubscriptionId = subscriptionId;

        if (mInitData.modalInformerType == ModalInformerTypes.REFERRAL_PROGRAM) {
            ReferralModalInformerState state = new ReferralModalInformerState();
            state.title = mInitData.title;
            state.buttonTitle = mInitData.buttonTitle;
            // Builds one term per howList entry in the same order; an empty howList yields an
            // empty terms array, and howList must not be null.
            ReferralProgramTermState[] termStates = new ReferralProgramTermState[mInitData.howList.length];
            for (int i = 0; i < mInitData.howList.length; i++) {
                ReferralProgramTermState termState = new ReferralProgramTermState();
                termState.title = StringUtils.parseLandingText(mInitData.howList[i].title);
                termStates[i] = termState;
            }
            state.terms = termStates;

            // The interactor is initialised before the impression notice and the state emission,
            // so the analytics context is in place when they happen.
            mRocketInteractor.init(mSubscriptionId, mInitData.parentUiId, mInitData.parentUiTitle, mInitData.modalInformerType, mInitData.title, mInitData.isCompilation, mInitData.contentId);
            // This branch runs no loading use case, so it signals readiness itself, because
            // isWaitForDataBeforeImpression returns true.
            notifyDataLoadedForImpression();
            fireState(state);
        } else {
            // The landing request uses the resolved subscriptionId, and the result goes through
            // PlayPurchaserDispatchFunction before being delivered as a ModalInformerState.
            fireUseCase(mLandingRepository.getLanding(53, subscriptionId)
                    .map(new PlayPurchaserDispatchFunction(this, 12))
                    .doOnNext(state -> {
                        // The section impression is reported only when the loaded state shows the
                        // button, once per emitted state.
                        if (((ModalInformerState) state).isShowButton) {
                            mRocketInteractor.onSubscriptionButtonSectionImpressionSent(mPrimaryButtonUiTitle);
                        }
                    }), ModalInformerState.class);
        }
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        // Returning true ties the impression to data being loaded; the referral branch reports
        // this explicitly through notifyDataLoadedForImpression.
        return true;
    }

    @Override
    public final void onLeave() {
        // ignore
    }

    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> events) {
        // A back click goes straight to navigation, with no analytics call.
        final Observable<ToolBarBackClickEvent> toolBarBackClickEventObservable =
                events.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic);
        final Observable<SubscribeClickEvent> buySubscriptionClickEvent =
                events.ofType(SubscribeClickEvent.class)
                        .doOnNext(e -> mRocketInteractor.onSubscriptionButtonClick(mPrimaryButtonUiTitle))
                        .doOnNext(e -> {
                            // These fields are filled after the click is logged and before
                            // navigation, so doBusinessLogic receives an event that carries the
                            // subscription and the informer type.
                            e.subscriptionId = mSubscriptionId;
                            e.type = mInitData.modalInformerType;
                            // A contentId of 0 means no content is attached: with 0, the event
                            // keeps its own contentId and isCompilation; with 42, both values are
                            // copied from init data.
                            if (mInitData.contentId != 0) {
                                e.contentId = mInitData.contentId;
                                e.isCompilation = mInitData.isCompilation;
                            }
                        })
                        .doOnNext(mNavigationInteractor::doBusinessLogic);
        final Observable<AboutSubscriptionClickEvent> aboutSubscriptionClickEventObservable =
                events.ofType(AboutSubscriptionClickEvent.class)
                        .doOnNext(e -> mRocketInteractor.onOtherButtonClick(mStrings.getString(2131953597), "all_features"))
                        .doOnNext(e -> e.subscriptionId = mSubscriptionId)
                        .doOnNext(mNavigationInteractor::doBusinessLogic);
        final Observable<ReferralProgramAboutClickEvent> aboutReferralProgramEvent =
                events.ofType(ReferralProgramAboutClickEvent.class)
                        .doOnNext(e -> mRocketInteractor.onReferralTermsButtonClick(e.title, "terms"))
                        .doOnNext(mNavigationInteractor::doBusinessLogic);

        // The base class subscribes to these four streams; their doOnNext side effects run only
        // while those subscriptions are active.
        return new Observable[]{
                toolBarBackClickEventObservable,
                buySubscriptionClickEvent,
                aboutSubscriptionClickEventObservable,
                aboutReferralProgramEvent
        };
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // Page and section both come from the rocket interactor, which the referral branch
        // initialises in onEnter.
        return mRocketInteractor.page();
    }

    @Override
    public final RocketUIElement provideRocketSection() {
        return mRocketInteractor.section();
    }

}

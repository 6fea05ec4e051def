/*
 * Decides whether to show a tip explaining content that is sold only by TVOD or EST, at most once
 * per 24 hours, and builds the tip's state. tryShowPaymentExplanation reads the app version and
 * fetches the user's segment for that version. It then checks the content's offer types, the last
 * show time, the subscription, open informers, the download flag, the segment flag and the A/B
 * group, and emits one PaymentExplanationState or nothing. Each emitted state also fires
 * sectionImpression, and dismissInformer removes the tip's informer by its key.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appivicore.R;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.PaymentExplanationState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.PreferencesManager;

public class PaymentExplanationInteractor {

    /**
     * Key of this tip in UiKitInformerController; dismissInformer uses it to find and remove the
     * tip.
     */
    static final String PAYMENT_EXPLANATION_INFORMER = "PAYMENT_EXPLANATION_INFORMER";
    /**
     * Preferences key for the last show time, which is compared with server time. A missing value
     * reads as 0.
     */
    static final String PAYMENT_EXPLANATION_LAST_SHOW_TIME = "payment_explanation_last_show_time";

    public final ResourcesWrapper mResources;
    public final PreferencesManager mPreferencesManager;
    public final TimeProvider mTime;

    public final UiKitInformerController mInformerController;
    public final Rocket mRocket;
    public final UserController mUserController;
    public final UserRepository mUserRepository;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final AbTestsManager mAbTestsManager;

    @Inject
    public PaymentExplanationInteractor(ResourcesWrapper resources,
                                        PreferencesManager preferencesManager,
                                        TimeProvider timeProvider,
                                        UiKitInformerController informerController,
                                        Rocket rocket,
                                        UserController userController,
                                        UserRepository userRepository,
                                        VersionInfoProvider.Runner versionInfoProvider,
                                        AbTestsManager abTestsManager) {
        mResources = resources;
        mPreferencesManager = preferencesManager;
        mTime = timeProvider;
        mInformerController = informerController;
        mRocket = rocket;
        mUserController = userController;
        mUserRepository = userRepository;
        mVersionInfoProvider = versionInfoProvider;
        mAbTestsManager = abTestsManager;
    }

    public void dismissInformer() {
        // The presence check keeps removeInformer from being called when no such informer exists.
        if (mInformerController.hasInformer(PAYMENT_EXPLANATION_INFORMER)) {
            mInformerController.removeInformer(PAYMENT_EXPLANATION_INFORMER);
        }
    }

    public final void sectionImpression() {
        // The element's title is the same string resource that the tip itself shows.
        RocketUIElement element = RocketUiFactory.generalInformer("informer_tvod_est_explanation", mResources.getString(R.string.guide_payment_explanation_title));
        mRocket.sectionImpression(element, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY);
    }

    public Observable<PaymentExplanationState> tryShowPaymentExplanation(IContent content, boolean isDownloadContent) {
        // The first element of the version pair is passed as the version, together with the name
        // of the segment whose flag is read below. A new segment request is made each time the
        // version observable emits.
        return mVersionInfoProvider.fromVersion().flatMap(ver -> mUserRepository.getSegmentForCustomErrorHandling(ver.first, "svod_without_tvod_est"))
                .flatMap(segment -> {
                    final Boolean enable = segment.svod_without_tvod_est;
                    // подсказка только для контента, доступного лишь по TVOD/EST
                    final boolean shouldShowTip = (content.hasTvod() || content.hasEst())
                            && !content.hasSvod()
                            && !content.hasAvod();
                    // 86400000 ms is 24 hours. If the tip was last shown at 1,000,000, it can show
                    // again only once server time exceeds 87,400,000. With no stored time, 0 +
                    // 86,400,000 is below any current server time, so this part passes. Every
                    // condition must hold, and && stops at the first false one.
                    if ((mPreferencesManager.get(PAYMENT_EXPLANATION_LAST_SHOW_TIME, 0L) + 86400000L) < mTime.getServerTime()
                            && shouldShowTip
                            && mUserController.hasAnyActiveSubscription()
                            && !mInformerController.hasAnyInformer()
                            && !isDownloadContent
                            && enable != null && enable
                            && mAbTestsManager.isTvodEstExplanationGroup2()) {
                        PaymentExplanationState paymentExplanationState = new PaymentExplanationState();
                        paymentExplanationState.isTipGuide = mResources.getBoolean(ru.valvonex.screencontent.R.bool.cc_payment_explanation_tip_guide);
                        paymentExplanationState.title = mResources.getString(R.string.guide_payment_explanation_title);
                        paymentExplanationState.description = mResources.getString(R.string.guide_payment_explanation_description);
                        paymentExplanationState.isCompilation = content.isCompilation();

                        return Observable.just(paymentExplanationState);
                    }
                    // Returning an empty observable instead of a null state means callers see "no
                    // tip" as completion with no items.
                    return Observable.<PaymentExplanationState>empty();
                })
                .doOnNext(v -> sectionImpression());
    }
}

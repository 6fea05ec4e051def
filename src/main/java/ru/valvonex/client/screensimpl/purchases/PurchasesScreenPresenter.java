/*
 * Presenter for the purchases screen that loads three independent states (userlist motivation,
 * per-tab purchases and payment statement) and reacts to screen events. loadData starts all three
 * use cases through the base fireUseCase, and it runs on every screen entry and after every
 * successful hide. The purchases stream caches the per-tab list in mPurchaseDataList, and poster
 * clicks later read that cache through findContentByTab to find the clicked item. Most other
 * events are passed on to navigation, the adult-content check or the rocket interactor.
 */
package ru.valvonex.client.screensimpl.purchases;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.interactor.billing.GetPurchasesInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.HiddenPurchasesButtonClickEvent;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent;
import ru.valvonex.client.screens.event.PurchaseSwipeHideButtonClickEvent;
import ru.valvonex.client.screens.event.PurchasesPosterClickEvent;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor;
import ru.valvonex.client.screensimpl.purchases.event.TabChangedEvent;
import ru.valvonex.client.screensimpl.purchases.interactor.HideOrUnhidePurchaseInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PaymentStatementInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PurchaseScreenRocketInteractor;
import ru.valvonex.client.screensimpl.purchases.interactor.PurchasesNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.billing.UgcPurchaseObjectType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.PaymentStatementState;
import ru.valvonex.models.screen.state.PurchasesScreenState;
import ru.valvonex.models.screen.state.UserlistMotivationState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.Assert;

@BasePresenterScope
public class PurchasesScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    public final ServerTimeProvider mTime;

    public final StringResourceWrapper mStringResourceWrapper;
    public final PurchasesNavigationInteractor mNavigationInteractor;
    public final UserlistMotivationInteractor mUserlistMotivationInteractor;
    public final PaymentStatementInteractor mPaymentStatementInteractor;
    public final SafeShowAdultContentInteractor mSafeShowAdultContentInteractor;
    public final HandleDownloadInteractor mHandleDownloadInteractor;
    public final GetPurchasesInteractor mGetPurchasesInteractor;
    public final HideOrUnhidePurchaseInteractor mHideOrUnhidePurchaseInteractor;
    public final PurchaseScreenRocketInteractor mPurchaseScreenRocketInteractor;

    /**
     * Latest motivation state built by loadData. It is set in map before the doOnNext check reads
     * it, so the check sees the state from the same emission.
     */
    public UserlistMotivationState mStoredMotivationState;

    /**
     * Per-tab purchase data from the last purchases load. It stays null until that stream first
     * emits, and findContentByTab needs it to be set.
     */
    public List<GetPurchasesInteractor.PurchaseData> mPurchaseDataList;

    @Inject
    public PurchasesScreenPresenter(Rocket rocket,
                                    ScreenResultProvider screenResultProvider,
                                    StringResourceWrapper stringResourceWrapper,
                                    PurchasesNavigationInteractor navigationInteractor,
                                    UserlistMotivationInteractor userlistMotivationInteractor,
                                    PaymentStatementInteractor paymentStatementInteractor,
                                    SafeShowAdultContentInteractor safeShowAdultContentInteractor,
                                    HandleDownloadInteractor handleDownloadInteractor,
                                    BaseScreenDependencies baseScreenDependencies,
                                    TimeProvider timeProvider,
                                    GetPurchasesInteractor getPurchasesInteractor,
                                    HideOrUnhidePurchaseInteractor hideOrUnhidePurchaseInteractor,
                                    PurchaseScreenRocketInteractor purchaseScreenRocketInteractor) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mStringResourceWrapper = stringResourceWrapper;
        mNavigationInteractor = navigationInteractor;
        mUserlistMotivationInteractor = userlistMotivationInteractor;
        mPaymentStatementInteractor = paymentStatementInteractor;
        mSafeShowAdultContentInteractor = safeShowAdultContentInteractor;
        mHandleDownloadInteractor = handleDownloadInteractor;
        mTime = timeProvider;
        mGetPurchasesInteractor = getPurchasesInteractor;
        mHideOrUnhidePurchaseInteractor = hideOrUnhidePurchaseInteractor;
        mPurchaseScreenRocketInteractor = purchaseScreenRocketInteractor;
    }

    /**
     * Nothing is prepared at init; all loading waits for onEnter.
     */
    @Override
    public void onInited() {
    }

    @Override
    public void onEnter() {
        // Reloads on every entry, so returning to the screen refreshes all three states.
        loadData();
    }

    @Override
    public void onLeave() {
        // Screen exit is paired with removing the download informer, so it is not left attached
        // while the screen is hidden.
        mHandleDownloadInteractor.removeInformer();
    }

    @Override
    public Observable<?>[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession screenEvent) {
        // Returns one stream per handled event type, seven in all. Their work sits in doOnNext,
        // map or flatMap, so nothing runs until the returned streams are subscribed.
        return new Observable<?>[]{
                screenEvent.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(mNavigationInteractor::navigateFromPurchases),
                screenEvent.ofType(LoginButtonClickEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(event -> this.onLoginButtonClicked(null)),
                screenEvent.ofType(PurchasesPosterClickEvent.class)
                        .filter(event -> findContentByTab(event.tabTitle, event.isHidden) != null)
                        .map(event -> findContentByTab(event.tabTitle, event.isHidden).get(event.position))
                        .doOnNext(mSafeShowAdultContentInteractor::safeShowAdultContent),
                screenEvent.ofType(LoginButtonVisibleEvent.class)
                        .doOnNext(this::onLoginButtonVisible),
                screenEvent.ofType(PurchaseSwipeHideButtonClickEvent.class)
                        .flatMap(event -> mHideOrUnhidePurchaseInteractor.hidePurchase(event.content))
                        .doOnNext(this::processHideOrUnhideSuccess),
                screenEvent.ofType(HiddenPurchasesButtonClickEvent.class)
                        .observeOn(Schedulers.single())
                        .doOnNext(this::toggleHiddenClicked),
                screenEvent.ofType(TabChangedEvent.class)
                        .doOnNext(event -> mPurchaseScreenRocketInteractor.sendRocketOnTabSelect(event)),
        };
    }

    /**
     * Season-like content wins over collections: a serial category, seasons or a nonzero episode
     * count gives COMPILATION even when isCollection is true. For example, content with 8 episodes
     * and isCollection true returns COMPILATION. Content with 0 episodes, no seasons, no serial
     * category and isCollection true returns COLLECTION. Anything else returns VIDEO.
     */
    public static UgcPurchaseObjectType getObjectTypeForHidding(IContent content) {
        final boolean isSeason = content.hasSerialCategory() ||
                content.hasSeasons() ||
                content.getEpisodeCount() != 0;
        return isSeason ? UgcPurchaseObjectType.COMPILATION :
                (content.isCollection() ? UgcPurchaseObjectType.COLLECTION
                        : UgcPurchaseObjectType.VIDEO);
    }

    /**
     * Only reports the hidden-tab toggle to the rocket interactor; it does not reload or filter
     * any data.
     */
    private void toggleHiddenClicked(HiddenPurchasesButtonClickEvent event) {
        final boolean isHiddenSelected = event.isHidden;
        mPurchaseScreenRocketInteractor.sendRocketOnShowHidden(isHiddenSelected);
    }

    @NonNull
    @Override
    public RocketUIElement provideRocketPage() {
        return mPurchaseScreenRocketInteractor.getPage();
    }

    private void onLoginButtonVisible(LoginButtonVisibleEvent event) {
        mPurchaseScreenRocketInteractor.sendRocketOnLoginButtonVisibleEvent();
    }

    /**
     * A false result from the hide request leaves everything as it is; true triggers a full reload
     * of all three states.
     */
    private void processHideOrUnhideSuccess(boolean success) {
        if (success) {
            loadData();
        }
    }

    /**
     * Linear search over the cached tabs by exact title, returning the first match; isHidden picks
     * hiddenPurchases over purchases. For example, with tabs titled A and B, a call with title B
     * and isHidden true returns B's hiddenPurchases. An unknown title falls through and returns
     * null.
     */
    public final List<IContent> findContentByTab(String tabTitle, boolean isHidden) {
        for (int i = 0; i < mPurchaseDataList.size(); i++) {
            final GetPurchasesInteractor.PurchaseData data = mPurchaseDataList.get(i);
            if (mPurchaseDataList.get(i).title.equals(tabTitle)) {
                return isHidden ? data.hiddenPurchases : data.purchases;
            }
        }
        Assert.assertNotNull("can't find tab:" + tabTitle);
        return null;
    }

    public final void loadData() {
        // Motivation stream: wraps each result in a state stamped with server time, stores it, and
        // sends the motivation rocket event when the interactor says the banner should show.
        fireUseCase(mUserlistMotivationInteractor.doBusinessLogic(null)
                .compose(RxUtils.betterErrorStackTrace())
                .map(userlistMotivationInfo -> {
                    final UserlistMotivationState userlistMotivationState = new UserlistMotivationState(userlistMotivationInfo);
                    userlistMotivationState.setTime(mTime.getServerTime());
                    mStoredMotivationState = userlistMotivationState;
                    return mStoredMotivationState;
                })
                .doOnNext(state -> {
                    if (mUserlistMotivationInteractor.isShowUserlistBannerMotivation(mStoredMotivationState)) {
                        mPurchaseScreenRocketInteractor.sendUserlistMotivationRocketEvent();
                    }
                }), UserlistMotivationState.class);

        // Purchases stream: caches the per-tab list before building the screen state, so poster
        // clicks resolve against the same data that was just emitted.
        fireUseCase(mGetPurchasesInteractor.doBusinessLogic(null)
                .map(state -> {
                    final List<GetPurchasesInteractor.PurchaseData> purchasesDataList = state.getPurchaseDatas();

                    this.mPurchaseDataList = purchasesDataList;

                    final PurchasesScreenState screenState = new PurchasesScreenState(state);

                    screenState.setTime(mTime.getServerTime());
                    return screenState;
                }), PurchasesScreenState.class);

        // Payment statement stream: no caching and no time stamp; it only wraps the info in a
        // PaymentStatementState.
        fireUseCase(mPaymentStatementInteractor.doBusinessLogic(null)
                .compose(RxUtils.betterErrorStackTrace())
                .map(paymentStatementInfo -> new PaymentStatementState(paymentStatementInfo)),
                PaymentStatementState.class);
    }
}

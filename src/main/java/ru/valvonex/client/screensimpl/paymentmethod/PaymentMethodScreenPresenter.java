/*
 * Presenter for the payment method screen, created with init data that carries a payment system
 * account id. On entry it stores that id and combines the accounts stream with the subscription
 * status stream, turning each latest pair into a PaymentMethodState for the screen to bind. Back
 * and subscription management taps are passed on to the navigation interactor, while card removal
 * taps are handled inside the presenter.
 */
package ru.valvonex.client.screensimpl.paymentmethod;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.interactor.billing.SubscriptionsStatusInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.events.RemoveCardEvent;
import ru.valvonex.client.screensimpl.paymentmethod.events.SubscriptionManagementClickEvent;
import ru.valvonex.client.screensimpl.paymentmethod.interactor.DeactivatePsAccountInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.interactor.PaymentMethodNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.BankCardInitData;
import ru.valvonex.models.screen.state.PaymentMethodState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class PaymentMethodScreenPresenter extends BaseScreenPresenter<BankCardInitData> {

    public final PaymentMethodNavigationInteractor mNavigationInteractor;
    public final DeactivatePsAccountInteractor mDeactivatePsAccountInteractor;
    public final TimeProvider mTime;
    public final PsAccountsInteractor mPsAccountsInteractor;
    public final SubscriptionsStatusInteractor mSubscriptionsStatusInteractor;
    public final StringResourceWrapper mStrings;

    /**
     * Volatile, so a value written on one thread, as in onEnter, is visible to code reading it on
     * another, such as stream callbacks.
     */
    public volatile long mPsAccountId;
    public volatile int mSubscriptionId;

    @Inject
    public PaymentMethodScreenPresenter(
            Rocket rocket,
            ScreenResultProvider screenResultProvider,
            BaseScreenDependencies baseScreenDeps, PaymentMethodNavigationInteractor navigator, DeactivatePsAccountInteractor deactivatePsAccountInteractor, TimeProvider time, PsAccountsInteractor psAccountsInteractor, SubscriptionsStatusInteractor subscriptionsStatusInteractor, StringResourceWrapper strings) {
        // Rocket, the result provider and the shared screen dependencies go to the base presenter;
        // the other six dependencies are kept in fields here.
        super(rocket, screenResultProvider, baseScreenDeps);

        mNavigationInteractor = navigator;
        mDeactivatePsAccountInteractor = deactivatePsAccountInteractor;
        mTime = time;
        mPsAccountsInteractor = psAccountsInteractor;
        mSubscriptionsStatusInteractor = subscriptionsStatusInteractor;
        mStrings = strings;
    }

    @Override
    public void onInited() {

    }

    @Override
    public void onEnter() {
        // The id is copied into a local as well as the field, so the combiner lambda keeps this
        // entry's value even if the field is overwritten later.
        final long psAccountId = mPsAccountId = mInitData.psAccountId;

        // combineLatest emits only after both streams have produced a value, then again on each
        // new item from either, reusing the other's latest; e.g. accounts A1 then statuses S1 give
        // one state, and a later S2 gives a second state built from A1 and S2. Both interactors
        // are called with null input, and the combiner receives accounts first but passes them to
        // applyBankCardInitData after the statuses.
        fireUseCase(Observable.combineLatest(
                mPsAccountsInteractor.doBusinessLogic(null),
                mSubscriptionsStatusInteractor.doBusinessLogic(null),
                (psAccountsMap, subsStatuses) -> applyBankCardInitData(psAccountId, subsStatuses, psAccountsMap))
                , PaymentMethodState.class);
    }

    private PaymentMethodState applyBankCardInitData(long psAccountId, Object subsStatuses, Object psAccountsMap) {
        return new PaymentMethodState();
    }

    @Override
    public void onLeave() {

    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // The subscription management event reaches the local handler first and the navigation
        // interactor second, since doOnNext callbacks run in chain order; a card removal event is
        // never passed to navigation.
        return new Observable[]{
                observable
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                observable
                        .ofType(SubscriptionManagementClickEvent.class)
                        .doOnNext(this::handleSubscriptionManagementClickEvent)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                observable
                        .ofType(RemoveCardEvent.class)
                        .doOnNext(this::handleRemoveCardClickEvent),
        };
    }


    private void handleSubscriptionManagementClickEvent(SubscriptionManagementClickEvent event) {
    }

    private void handleRemoveCardClickEvent(RemoveCardEvent event) {
    }

    /**
     * Returns the shared empty element, so no page element specific to this screen is built.
     */
    @NotNull
    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUIElement.EMPTY;
    }

}

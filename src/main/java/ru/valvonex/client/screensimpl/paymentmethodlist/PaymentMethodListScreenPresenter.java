/*
 * Presenter for the payment method list. On each entry it combines the PsAccountsInteractor and
 * SubscriptionsStatusInteractor streams into one PaymentMethodListState and fires a
 * UserAuthorizedState; PaymentMethodListScreen renders both. Screen events are mapped to
 * PaymentMethodListNavigationInteractor commands. Login clicks and login-button visibility are
 * also reported through sendProfileRocketEvent. Profile rocket flags are cleared on leave, and
 * provideRocketPage names this page for those reports.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.RocketUiIds;
import ru.valvonex.client.appcore.interactor.billing.SubscriptionsStatusInteractor;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent;
import ru.valvonex.client.screens.interactor.ProfileRocketInteractor;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screensimpl.paymentmethodlist.events.BankCardClickEvent;
import ru.valvonex.client.screensimpl.paymentmethodlist.interactor.PaymentMethodListNavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.PaymentMethodListState;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenpaymentmethodlist.R;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class PaymentMethodListScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    /**
     * All collaborators are injected once through the constructor and kept final; mUserController
     * is read only in onEnter and mStrings only in provideRocketPage.
     */
    public final PaymentMethodListNavigationInteractor mNavigationInteractor;
    public final PsAccountsInteractor mPsAccountsInteractor;
    public final SubscriptionsStatusInteractor mSubscriptionsStatusInteractor;
    public final UserController mUserController;
    public final StringResourceWrapper mStrings;
    public final ProfileRocketInteractor mProfileRocketInteractor;
    public final TimeProvider mTime;

    @Inject
    public PaymentMethodListScreenPresenter(PaymentMethodListNavigationInteractor navigationInteractor,
                                            PsAccountsInteractor psAccountsInteractor,
                                            SubscriptionsStatusInteractor subscriptionsStatusInteractor,
                                            UserController userController,
                                            StringResourceWrapper strings,
                                            Rocket rocket,
                                            ScreenResultProvider screenResultProvider,
                                            BaseScreenDependencies dependencies,
                                            ProfileRocketInteractor profileRocketInteractor,
                                            TimeProvider time) {
        // Rocket, ScreenResultProvider and BaseScreenDependencies go only to the base class; no
        // field here keeps them.
        super(rocket, screenResultProvider, dependencies);
        mNavigationInteractor = navigationInteractor;
        mPsAccountsInteractor = psAccountsInteractor;
        mSubscriptionsStatusInteractor = subscriptionsStatusInteractor;
        mUserController = userController;
        mStrings = strings;
        mProfileRocketInteractor = profileRocketInteractor;
        mTime = time;
    }

    /**
     * Nothing is requested at init; all data loading starts in onEnter.
     */
    @Override
    public void onInited() {}

    @Override
    public void onEnter() {
        // Both interactors are called with null input. combineLatest waits until each has emitted
        // at least once, then rebuilds the state whenever either emits again: accounts A1 with
        // statuses S1 give one state, and a later S2 gives a second state built from A1 and S2.
        // The builder's second argument ignores both of its parameters and returns the latest
        // statuses value. fireUseCase publishes the built object as PaymentMethodListState.
        fireUseCase(Observable.combineLatest(
                        mPsAccountsInteractor.doBusinessLogic(null),
                        mSubscriptionsStatusInteractor.doBusinessLogic(null),
                        (accountsResult, subsStatuses) -> new PaymentMethodListStateBuilder(accountsResult.getValue(),
                                (subscriptions, rocketDetails) -> subsStatuses.getValue(), mTime)
                                .build()
                ),
                PaymentMethodListState.class
        );

        // The user controller is read once per entry; no stream in this presenter fires
        // UserAuthorizedState again until the next onEnter.
        fireState(new UserAuthorizedState(mUserController.isCurrentUserIvi()));
    }

    @Override
    public void onLeave() {
        // Clears ProfileRocketInteractor's flags whenever the screen is left.
        mProfileRocketInteractor.clearFlags();
    }

    @Override
    @NonNull
    public RocketUIElement provideRocketPage() {
        // The page is identified by the PAYMENT_METHODS_UI_ID token and by the
        // title_payment_methods string, which is looked up on each call.
        return RocketUiFactory.profilePage(RocketUiIds.PAYMENT_METHODS_UI_ID.token, mStrings.getString(R.string.title_payment_methods));
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> action) {
        // Within each stream the doOnNext steps run in order. A login click sends the
        // LOGIN_ACTION_ID rocket event before onAuthenticationCmd runs. A visible login button
        // only sends LOGIN_BUTTON_ACTION_ID and triggers no navigation. Back clicks and bank card
        // clicks go straight to the navigation interactor.
        return new Observable[]{
                action.ofType(ToolBarBackClickEvent.class).doOnNext(mNavigationInteractor::onBackCmd),
                action.ofType(BankCardClickEvent.class).doOnNext(mNavigationInteractor::goToPaymentMethodScreen),
                action.ofType(LoginButtonClickEvent.class)
                        .doOnNext(ignored -> sendProfileRocketEvent(RocketUiIds.LOGIN_ACTION_ID, 0))
                        .doOnNext(mNavigationInteractor::onAuthenticationCmd),
                action.ofType(LoginButtonVisibleEvent.class)
                        .doOnNext(ignored -> sendProfileRocketEvent(RocketUiIds.LOGIN_BUTTON_ACTION_ID, 0)),
        };
    }
}

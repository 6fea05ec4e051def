/*
 * Builds the payment methods screen state and routes its clicks. On enter it first loads the
 * subscription product options to remember the change-card purchase option. It then fetches the
 * payment system accounts and the subscription status together and turns each card account into an
 * item state. Each item is marked with whether that card pays for a renewing subscription and
 * whether a change-card payment option exists for it. Auth state comes separately from the user
 * controller, and card clicks look up the account by list position before navigating. The helper
 * methods read fields set during onEnter, so their answers depend on that load having run.
 */
package ru.valvonex.client.screensimpl.paymentmethods;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screens.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.factory.BankCardItemStateFactory;
import ru.valvonex.client.screens.interactor.PsAccountsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionProductOptionsInteractor;
import ru.valvonex.client.screens.interactor.SubscriptionStatusInteractor;
import ru.valvonex.client.screensimpl.paymentmethods.events.BankCardClickedEvent;
import ru.valvonex.client.screensimpl.paymentmethods.interactor.NavigationInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.BankCardInitData;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.PaymentMethodsState;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.tools.Optional;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

public class PaymentMethodsScreenPresenter extends BaseScreenPresenter<ScreenInitData> {
    private final PsAccountsInteractor mPsAccountsInteractor;
    private final SubscriptionProductOptionsInteractor mSubscriptionProductOptionsInteractor;
    private final NavigationInteractor mNavigationInteractor;
    private final SubscriptionStatusInteractor mSubscriptionStatusInteractor;
    private final ResourcesWrapper mResourcesWrapper;
    private final UserController mUserController;
    /**
     * Set when the zipped status arrives. isUsedForSubscription asserts that it is non-null.
     */
    private SubscriptionStatusInteractor.SubscriptionStatus mSubscriptionStatus = null;
    /**
     * Holds the last purchase option flagged isChangeCard. It stays null until options load and no
     * flagged option has been seen, and in that case findPaymentOption returns null for every
     * account.
     */
    private PurchaseOption mChangeCardOption;
    /**
     * Holds the id of the card account tied to the subscription, or -1 when the status has no card
     * status.
     */
    private long mCurrentPaymentAccountId;
    private ServerTimeProvider mTime;

    public PaymentMethodsScreenPresenter(NavigationInteractor navigationInteractor,
                                         PsAccountsInteractor psAccountsInteractor,
                                         SubscriptionStatusInteractor subscriptionStatusInteractor,
                                         SubscriptionProductOptionsInteractor subscriptionProductOptionsInteractor,
                                         UserController userController,
                                         ResourcesWrapper resourcesWrapper,
                                         Rocket rocket,
                                         ScreenResultProvider screenResultProvider,
                                         BaseScreenDependencies baseScreenDependencies,
                                         TimeProvider timeProvider) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mNavigationInteractor = navigationInteractor;
        mPsAccountsInteractor = psAccountsInteractor;
        mSubscriptionStatusInteractor = subscriptionStatusInteractor;
        mSubscriptionProductOptionsInteractor = subscriptionProductOptionsInteractor;
        mUserController = userController;
        mResourcesWrapper = resourcesWrapper;
        mTime = timeProvider;
    }

    @Override
    public void onInited() {
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // Back clicks and login clicks both pass the event itself to the navigation interactor,
        // and the login stream logs first. Card clicks become init data, and navigation happens
        // inside bankCardClicked.
        return new Observable[]{
                multiObservable
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                multiObservable
                        .ofType(BankCardClickedEvent.class)
                        .flatMap(this::bankCardClicked, Integer.MAX_VALUE),
                multiObservable
                        .ofType(LoginButtonClickEvent.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(mNavigationInteractor::doBusinessLogic)

        };
    }

    private ObservableSource<? extends BankCardInitData> bankCardClicked(BankCardClickedEvent bce) {
        // Looks up the clicked position in the interactor's bankCards. If the Optional holds no
        // account, the click emits nothing and no navigation happens.
        Optional<PaymentSystemAccount> optionalPsAccount = Optional.of(CollectionUtils.get(mPsAccountsInteractor.bankCards, bce.position));
        if (optionalPsAccount.isPresent()) {
            PaymentSystemAccount psAccount = optionalPsAccount.get();
            // The init data carries the account, whether it currently pays for a renewing
            // subscription, its change-card payment option (which may be null) and the time
            // provider. Navigation runs as a side effect when this single item is emitted.
            return Observable.just(BankCardInitData.create(psAccount, isUsedForSubscription(psAccount.id), findPaymentOption(psAccount), mTime))
                    .doOnNext(mNavigationInteractor::doBusinessLogic);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public void onEnter() {
        //first of all load options in order to find change card option
        Observable<PaymentMethodsState> paymentOptionsObservable = mSubscriptionProductOptionsInteractor.doBusinessLogic()
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(productOptions -> {
                    // If several options are flagged isChangeCard, the last one in the array wins.
                    // The field is not reset first, so an option from an earlier load remains when
                    // the new load flags none.
                    for (PurchaseOption purchaseOption : productOptions.purchase_options) {
                        if (purchaseOption.isChangeCard) {
                            mChangeCardOption = purchaseOption;
                        }
                    }
                })
                .flatMap(p -> Observable.zip(mPsAccountsInteractor.doBusinessLogic(), mSubscriptionStatusInteractor.doBusinessLogic(),
                        (psAccounts, subscriptionStatus) ->
                                new Pair<>(psAccounts, subscriptionStatus)), Integer.MAX_VALUE)
                .compose(RxUtils.betterErrorStackTrace())
                .map(pair -> {
                    // The status must be stored before the loop below runs, because
                    // isUsedForSubscription asserts it and compares against
                    // mCurrentPaymentAccountId.
                    mSubscriptionStatus = pair.second;
                    // For example, if cardStatus.accountId is 42, only the account with id 42 can
                    // be marked as used, and only when isRenewEnabled is true. Without a card
                    // status, -1 serves as the no-card id.
                    mCurrentPaymentAccountId = mSubscriptionStatus.cardStatus != null ? mSubscriptionStatus.cardStatus.accountId : -1;
                    final PaymentSystemAccount[] psAccounts = pair.first;
                    final PaymentMethodsState paymentMethodsState = new PaymentMethodsState();
                    Collection<BankCardItemState> cardItemStates = new ArrayList<>();
                    for (PaymentSystemAccount account : psAccounts) {
                        // Only CARDS accounts become items and other payment systems are skipped.
                        // An account list with no cards therefore yields an empty array, and the
                        // screen shows its empty view.
                        if (account.ps_key == PsKey.CARDS) {
                            // The second flag only records whether a matching change-card payment
                            // option exists; the option itself is not stored in the item.
                            cardItemStates.add(BankCardItemStateFactory.createFromPsAccount(account,
                                    isUsedForSubscription(account.id), findPaymentOption(account) != null, mTime));
                        }
                    }
                    paymentMethodsState.cardItems = ArrayUtils.toArray(cardItemStates);

                    return paymentMethodsState;
                });
        fireUseCase(paymentOptionsObservable, PaymentMethodsState.class);

        // fromCallable defers the isCurrentUserIvi check until the use case subscribes, and runs
        // it on every subscription.
        Observable<UserAuthorizedState> authStateObservable = Observable.fromCallable(() -> {
            final boolean isUserAuthorized = mUserController.isCurrentUserIvi();
            return new UserAuthorizedState(isUserAuthorized);
        });
        fireUseCase(authStateObservable, UserAuthorizedState.class);
    }

    @Override
    public void onLeave() {

    }

    @Override
    public RocketUIElement provideRocketPage() {
        return RocketUiFactory.profilePage("gup", mResourcesWrapper.getString(R.string.title_payment_methods));
    }

    /**
     * Searches the change-card option's payment options in order for one whose
     * payment_system_account id equals the account's id, and returns the first match. Entries
     * without an account are skipped. It returns null when no change-card option is known or when
     * nothing matches.
     */
    private PaymentOption findPaymentOption(PaymentSystemAccount account) {
        if (mChangeCardOption != null) {
            for (PaymentOption paymentOption : mChangeCardOption.payment_options) {
                if(paymentOption.payment_system_account != null) {
                    if(paymentOption.payment_system_account.id == account.id) {
                        return paymentOption;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true only for the account the subscription's card status points to, and only while
     * renewal is enabled. For example, with a current id of 42 and isRenewEnabled true, it gives
     * true for id 42 and false for every other id.
     */
    private boolean isUsedForSubscription(long psAccountId) {
        Assert.assertNotNull(mSubscriptionStatus);
        return mCurrentPaymentAccountId == psAccountId && mSubscriptionStatus != null && mSubscriptionStatus.isRenewEnabled;
    }
}

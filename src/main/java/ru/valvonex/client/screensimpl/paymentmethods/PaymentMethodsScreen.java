/*
 * Shows the user's bank cards in a list, or an empty-state view when there are none. Toolbar back
 * clicks and login clicks are sent to the presenter as events, and the screen names that presenter
 * class. Two state streams drive the view: PaymentMethodsState fills the card adapter and switches
 * between the empty block and the cards block, and UserAuthorizedState is bound into the layout.
 * One adapter lives for the whole screen and is attached to each newly inflated layout.
 */
package ru.valvonex.client.screensimpl.paymentmethods;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.paymentmethods.adapter.BankCardItemsAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PaymentMethodsState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.screenpaymentmethods.R;
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsScreenLayoutBinding;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public class PaymentMethodsScreen extends BaseScreen<PaymentMethodsScreenLayoutBinding> {
    private final BankCardItemsAdapter mBankCardItemsAdapter;
    public PaymentMethodsScreen() {
        // The adapter is built once, with the screen's auto-subscription provider. It therefore
        // survives view reinflation and is reused by every layout the screen inflates.
        mBankCardItemsAdapter = new BankCardItemsAdapter(mAutoSubscriptionProvider);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onViewInflated(PaymentMethodsScreenLayoutBinding vdb, PaymentMethodsScreenLayoutBinding oldVdb) {
        PaymentMethodsScreenLayoutBinding layoutBinding = (PaymentMethodsScreenLayoutBinding) vdb;
        // On reinflation the old binding's card list is given a null adapter through ViewUtils
        // before the new list takes the shared adapter. This keeps one adapter from staying
        // attached to two lists.
        if (oldVdb != null) {
            ViewUtils.applyAdapter(((PaymentMethodsScreenLayoutBinding)oldVdb).bankCardsList, null);
        }
        layoutBinding.loginButton.setOnClickListener(v -> fireEvent(new LoginButtonClickEvent()));
        layoutBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // The adapter is attached after the listeners are set, and the same instance is used on
        // every inflation.
        layoutBinding.bankCardsList.setAdapter(mBankCardItemsAdapter);
    }

    @Override
    public void onStop(final boolean incompleteStop) {

    }

    @Override
    public void onViewDestroy(PaymentMethodsScreenLayoutBinding vdb) {

    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PaymentMethodsScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.payment_methods_screen_layout;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiObservable) {
        // The callbacks below dereference mLayoutBinding on every emission, so states can only be
        // rendered into an already inflated layout.
        Assert.assertNotNull(mLayoutBinding);
        // Returns one stream for each state type, and each stream logs a state before applying it.
        return new Observable[]{
                multiObservable
                        .ofType(PaymentMethodsState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(paymentMethodsState -> {
                            // When cardItems is empty, the empty-payment-methods view is shown and
                            // the cards block is hidden. Any cards reverse this.
                            boolean isBankCardsListEmpty = ArrayUtils.isEmpty(paymentMethodsState.cardItems);
                            mLayoutBinding.emptyPaymentMethods.setVisibility(isBankCardsListEmpty ? View.VISIBLE : View.GONE);
                            mLayoutBinding.bankCardsBlock.setVisibility(isBankCardsListEmpty ? View.GONE : View.VISIBLE);
                            // The items reach the adapter whether or not the array is empty.
                            mBankCardItemsAdapter.setItems(paymentMethodsState.cardItems);
                        }),
                multiObservable
                    .ofType(UserAuthorizedState.class)
                        .doOnNext(RxUtils.log())
                .doOnNext(userAuthorizedState -> mLayoutBinding.setAuthState(userAuthorizedState))
        };
    }
}

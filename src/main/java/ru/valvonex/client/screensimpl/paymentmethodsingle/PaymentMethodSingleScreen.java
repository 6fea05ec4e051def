/*
 * Shows a single payment card. Back taps on the toolbar and taps on the three action buttons
 * become screen events for the presenter. The screen renders two kinds of presenter state: a
 * BankCardItemState rebinds the whole layout, and a successful DeleteCardState fires the same back
 * event the toolbar uses, so the screen leaves after a card is removed.
 */
package ru.valvonex.client.screensimpl.paymentmethodsingle;


import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.ActivateCardEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.ManageSubscriptionEvent;
import ru.valvonex.client.screensimpl.paymentmethodsingle.events.RemoveCardEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.BankCardItemState;
import ru.valvonex.models.screen.state.DeleteCardState;
import ru.valvonex.screenpaymentmethodsingle.R;
import ru.valvonex.screenpaymentmethodsingle.databinding.PaymentMethodSingleScreenLayoutBinding;

public class PaymentMethodSingleScreen extends BaseScreen<PaymentMethodSingleScreenLayoutBinding> {

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PaymentMethodSingleScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.payment_method_single_screen_layout;
    }

    @Override
    public final void onViewInflated(final PaymentMethodSingleScreenLayoutBinding layoutBinding, final PaymentMethodSingleScreenLayoutBinding binding) {
        final PaymentMethodSingleScreenLayoutBinding layout = (PaymentMethodSingleScreenLayoutBinding) layoutBinding;
        // This ToolBarBackClickEvent is also fired after a successful deletion, so both paths
        // reach the same back navigation in the presenter.
        layout.toolbar.setOnLeftBtnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        layout.flexManagementSubscriptionButton.setOnClickListener(view -> fireEvent(new ManageSubscriptionEvent()));
        layout.activatePaymentMethodButton.setOnClickListener(view -> fireEvent(new ActivateCardEvent()));
        layout.removePaymentMethodButton.setOnClickListener(view -> fireEvent(new RemoveCardEvent()));
    }

    @Override
    public final void onViewDestroy(final PaymentMethodSingleScreenLayoutBinding binding) {

    }

    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> screenStates) {
        // Each returned stream logs every state before acting on it. The layout binding must
        // already exist when a BankCardItemState arrives, because the method reference captures
        // mLayoutBinding when this array is built.
        return new Observable[]{
                screenStates.ofType(BankCardItemState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(((PaymentMethodSingleScreenLayoutBinding) mLayoutBinding)::setState),
                screenStates.ofType(DeleteCardState.class)
                        .doOnNext(RxUtils.log())
                        .doOnNext(state -> {
                            // A failed deletion (isSuccess false) leaves the screen open and does
                            // nothing else here.
                            if (state.isSuccess) fireEvent(new ToolBarBackClickEvent());
                        }),
        };
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(final boolean incompleteStop) {

    }
}

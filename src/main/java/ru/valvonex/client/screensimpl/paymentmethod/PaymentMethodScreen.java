/*
 * Android screen for a saved payment method: it supplies its layout, names
 * PaymentMethodScreenPresenter as its presenter, turns three button taps into screen events and
 * applies incoming states to the view. PaymentMethodState objects are bound straight into the
 * layout binding, while DeleteCardState objects are routed to a separate handler.
 */
package ru.valvonex.client.screensimpl.paymentmethod;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.paymentmethod.events.RemoveCardEvent;
import ru.valvonex.client.screensimpl.paymentmethod.events.SubscriptionManagementClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.DeleteCardState;
import ru.valvonex.models.screen.state.PaymentMethodState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenpaymentmethod.R;
import ru.valvonex.screenpaymentmethod.databinding.PaymentMethodScreenLayoutBinding;

public class PaymentMethodScreen extends BaseScreen<PaymentMethodScreenLayoutBinding> {

    @Override
    public int provideLayoutId() {
        return R.layout.payment_method_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PaymentMethodScreenPresenter.class;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // Each stream filters the shared state session by class, so a state of any other type
        // reaches neither branch; getLayoutBinding() is evaluated once when the method reference
        // is created, so setState goes to that binding even if a later inflation replaces it.
        return new Observable[]{
                observable.ofType(PaymentMethodState.class)
                        .doOnNext(getLayoutBinding()::setState),
                observable.ofType(DeleteCardState.class)
                        .doOnNext(this::handleDeleteCardState)
        };
    }

    /**
     * Listeners are set on the newly inflated binding each time, and oldBinding is left untouched;
     * back, subscription management and card removal each fire a fresh event object for the
     * presenter to consume.
     */
    @Override
    public void onViewInflated(@NonNull PaymentMethodScreenLayoutBinding binding, @Nullable PaymentMethodScreenLayoutBinding oldBinding) {
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        binding.subscriptionManagementButton.setOnClickListener(v -> fireEvent(new SubscriptionManagementClickEvent()));
        binding.removePaymentMethodButton.setOnClickListener(v -> fireEvent(new RemoveCardEvent()));
    }

    private void handleDeleteCardState(DeleteCardState state) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop(boolean finished) {

    }

    @Override
    public void onViewDestroy(@NotNull PaymentMethodScreenLayoutBinding binding) {

    }
}

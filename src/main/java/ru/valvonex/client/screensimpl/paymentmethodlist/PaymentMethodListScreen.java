/*
 * Android screen that lists bank cards in a RecyclerView and shows a login button to users who are
 * not authorized. Login and back clicks are posted as events to PaymentMethodListScreenPresenter.
 * The presenter's PaymentMethodListState fills the adapter, and UserAuthorizedState toggles the
 * button. The adapter and the two visibility listeners are fields that live as long as the screen
 * object, so they outlive a re-inflated layout. The listeners call listenEventOneTime and
 * endListenEvent as layoutSaveStateId reports views becoming visible or invisible.
 */
package ru.valvonex.client.screensimpl.paymentmethodlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.LoginButtonClickEvent;
import ru.valvonex.client.screensimpl.paymentmethodlist.adapter.BankCardAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PaymentMethodListState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.UserAuthorizedState;
import ru.valvonex.screenpaymentmethodlist.R;
import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListScreenLayoutBinding;
import ru.valvonex.tools.view.ViewsVisibility;
import ru.valvonex.utils.ViewUtils;

public class PaymentMethodListScreen extends BaseScreen<PaymentMethodListScreenLayoutBinding> {
    /**
     * Created once per screen object with the screen's auto-subscription provider. Only the first
     * binding gets it through setAdapter; later bindings receive it through
     * ViewUtils.switchAdapter.
     */
    public final BankCardAdapter mAdapter = new BankCardAdapter(getAutoSubscriptionProvider());
    /**
     * Kept in fields so the same listener instances are handed to every new binding.
     */
    public final ViewsVisibility.OnViewVisibleListener mOnViewVisibleListener = this::listenEventOneTime;
    public final ViewsVisibility.OnViewInvisibleListener mOnViewInvisibleListener = this::endListenEvent;

    @Override
    public void onViewInflated(@NonNull PaymentMethodListScreenLayoutBinding currentBinding, @Nullable PaymentMethodListScreenLayoutBinding previousBinding) {
        currentBinding.loginButton.setOnClickListener(v -> post(new LoginButtonClickEvent()));
        currentBinding.toolbar.setOnLeftBtnClickListener(v -> post(new ToolBarBackClickEvent()));

        currentBinding.layoutSaveStateId.setOnViewVisibleListener(mOnViewVisibleListener);
        currentBinding.layoutSaveStateId.setOnViewInvisibleListener(mOnViewInvisibleListener);

        // check tracked views once the layout has been laid out
        currentBinding.getRoot().post(() -> currentBinding.layoutSaveStateId.checkViewsVisibility());
        // Runs before the posted check above, because post defers that runnable until after this
        // method returns, so the login button is already registered when visibility is first
        // checked.
        currentBinding.layoutSaveStateId.listenViews(currentBinding.loginButton);

        // A null previous binding means first inflation, so the field adapter is attached
        // directly. On re-inflation the old RecyclerView and the new one are passed to
        // ViewUtils.switchAdapter instead.
        if (previousBinding == null) {
            currentBinding.recycler.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(previousBinding.recycler, currentBinding.recycler);
        }
    }

    @Override
    public void onViewDestroy(@NonNull PaymentMethodListScreenLayoutBinding currentViewHolder) {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.payment_method_list_screen_layout;
    }

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return PaymentMethodListScreenPresenter.class;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> stateChannel) {
        return new Observable[] {
                stateChannel.ofType(PaymentMethodListState.class).doOnNext(state -> {
                    mAdapter.setItems(state.cards);
                }),
                stateChannel.ofType(UserAuthorizedState.class).doOnNext(state -> {
                    // The button is shown only for unauthorized users: isAuthorized false gives
                    // visible true, and true gives false.
                    ViewUtils.setVisible(!state.isAuthorized, getLayoutBinding().loginButton);
                })
        };
    }

    @Override
    public void onStart() {
        // The visibility history is cleared on every start, before the adapter is reapplied to the
        // current RecyclerView.
        getLayoutBinding().layoutSaveStateId.clearViewsVisibilityHistory();
        ViewUtils.applyAdapter(getLayoutBinding().recycler, mAdapter);
    }

    @Override
    public void onStop(boolean finishing) {
        // The finishing flag is ignored; every stop hands the list's view holders to
        // ViewUtils.fireRecycleViewHolders, and onStart reapplies mAdapter afterwards.
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().recycler);
    }
}

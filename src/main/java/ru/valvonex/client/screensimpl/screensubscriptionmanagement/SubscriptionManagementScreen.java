/*
 * Shows a subscription management screen. Once its layout is inflated, each button turns a click
 * into its own event passed to fireEvent. A grid list shows the subscription's options through one
 * adapter kept for the screen's whole life. State arrives from the session as two streams:
 * GupState is bound onto the layout and refills the list, and GupLoaderState sets the loader
 * state. The adapter is attached to the recycler in onStart and detached with null in onStop.
 */
package ru.valvonex.client.screensimpl.screensubscriptionmanagement;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.AddSpaceItemDecorator;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.subscription.SubscriptionOptionsAdapter;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.BindCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ChangeOrBindCardEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.CloseLoaderEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.DisableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.EnableAutoRenewalEvent;
import ru.valvonex.client.screensimpl.screensubscriptionmanagement.event.ForceRenewClickEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.GupLoaderState;
import ru.valvonex.models.screen.state.GupState;
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementPsMethodLayoutBinding;
import ru.valvonex.screensubscriptionmanagement.databinding.SubscriptionManagementScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class SubscriptionManagementScreen
        extends BaseScreen<SubscriptionManagementScreenLayoutBinding> {

    /**
     * Built once with the screen and final, so the same adapter, and the items last set on it,
     * outlive each re-inflation of the view.
     */
    public final SubscriptionOptionsAdapter mAdapter = new SubscriptionOptionsAdapter(getAutoSubscriptionProvider());

    /**
     * Replaced by a fresh decorator on every inflation, holding the span count and spacing read
     * from resources at that moment.
     */
    public AddSpaceItemDecorator mItemDecoratorNew;

    @Override
    public final void onStart() {
        // Pairs with onStop: the adapter is attached each time the screen starts and released with
        // null each time it stops, whether or not the screen is finishing.
        ViewUtils.applyAdapter(mLayoutBinding.recycler, mAdapter);
    }

    @Override
    public final void onStop(boolean isFinishing) {
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null);
    }

    @Override
    public final void onViewDestroy(SubscriptionManagementScreenLayoutBinding viewBinding) {

    }

    @Override
    public final void onViewInflated(SubscriptionManagementScreenLayoutBinding binding,
                                  SubscriptionManagementScreenLayoutBinding oldBinding) {
        // Every listener here only fires an event and touches no screen state; what each click
        // leads to is decided by whoever receives the event.
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));

        binding.aboutSubscription.setOnClickListener(v -> {
            fireEvent(new AboutSubscriptionClickEvent());
        });

        binding.disableAutoRenewal.setOnClickListener(v -> {
            fireEvent(new DisableAutoRenewalEvent());
        });

        // The card buttons sit in a nested payment method layout, so their listeners are set on
        // that inner binding rather than on the root one.
        SubscriptionManagementPsMethodLayoutBinding methodBinding = binding.psMethod;

        methodBinding.changeCardButton.setOnClickListener((v) -> fireEvent(new ChangeCardEvent()));

        methodBinding.changeOrBindCardButton.setOnClickListener((v) -> {
            fireEvent(new ChangeOrBindCardEvent());
        });

        binding.enableAutoRenewal.setOnClickListener((v) -> {
            fireEvent(new EnableAutoRenewalEvent());
        });

        methodBinding.addCard.setOnClickListener(v -> {
            fireEvent(new BindCardEvent());
        });

        binding.closeButton.setOnClickListener(v -> fireEvent(new CloseLoaderEvent()));

        binding.forceRenew.setOnClickListener(v -> {
            fireEvent(new ForceRenewClickEvent());
        });

        final Context context = mLayoutBinding.getRoot().getContext();
        final Resources res = context.getResources();
        // The same span count goes to both the decorator and the grid manager, which keeps the
        // per-column spacing in step with the number of columns.
        final int columnSpanCountNew = res.getInteger(2131427803);
        mItemDecoratorNew = new AddSpaceItemDecorator(columnSpanCountNew, res.getDimensionPixelSize(2131166146));
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(context, columnSpanCountNew);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // A decorator is added to the newly inflated recycler on each inflation, while
        // mItemDecoratorNew keeps only the latest one.
        binding.recycler.addItemDecoration(mItemDecoratorNew);

        // On the first inflation there is no old recycler, so mAdapter is set directly; on later
        // inflations ViewUtils.switchAdapter is given the old and new recyclers instead.
        if (oldBinding == null) {
            binding.recycler.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(oldBinding.recycler, binding.recycler);
        }
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.subscription_management_screen_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return SubscriptionManagementScreenPresenter.class;
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // There are two streams. GupState is bound onto the layout and its options fill the list.
        // GupLoaderState is bound straight onto the layout binding.
        return new Observable[]{
                session.ofType(GupState.class).doOnNext(state -> {
                    mLayoutBinding.setState(state);
                    // The subscription's options fill the list; a state without them leaves it as it is.
                    if (state.productOptionsState != null) {
                        mAdapter.setItems(state.productOptionsState.getSubscriptionOptions());
                    }
                }),
                session.ofType(GupLoaderState.class).doOnNext(((SubscriptionManagementScreenLayoutBinding) mLayoutBinding)::setLoaderState)
        };
    }

}

/*
 * Shows a block laid out for two-column items above an inner list, and leaves the adapter and item
 * click events to subclasses. The visible item count is half the column count. bindState and
 * createClicksCallbacks are final, so subclasses change behaviour only through getAdapter and
 * provideOnItemClickListener. An about-informer tap fires an event with the block's row.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesTwoColumnBlockItemBinding;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class TwoColumnBlockViewHolder extends ScrollableViewHolder<PagesTwoColumnBlockItemBinding, BlockState> {
    final int mVisibleItems;

    public TwoColumnBlockViewHolder(@NonNull final PagesTwoColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
        // Integer division truncates: 5 columns give 2 and 1 column gives 0. Subclass adapters get
        // this value in field initializers that run after this line.
        mVisibleItems = ColumnHelper.getColumnsCount(layoutBinding.getRoot().getResources()) / 2;
    }

    @Override
    protected final void bindState(@NonNull final PagesTwoColumnBlockItemBinding layoutBinding, @NonNull final BlockState state) {
        super.bindState(layoutBinding, state);
        layoutBinding.setState(state);
        // The state goes to the binding first, then the items and the subclass listener go to the
        // adapter. A new listener is made on every bind.
        getAdapter().setStates(state.items, state.enableItems, provideOnItemClickListener());
    }

    @Override
    protected final void createClicksCallbacks(@NonNull final PagesTwoColumnBlockItemBinding layoutBinding) {
        super.createClicksCallbacks(layoutBinding);
        // The row is read at tap time, so the event reflects the block's current place in the
        // outer list.
        layoutBinding.aboutInformer.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockAboutInformerClickEvent(getLayoutPosition())));
    }

    protected abstract BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener();

    @NonNull
    @Override
    public final UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }
}

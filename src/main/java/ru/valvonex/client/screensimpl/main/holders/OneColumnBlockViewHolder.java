/*
 * Shows a one-column block as a header bound to a BlockState above an inner scrolling list, and
 * leaves the adapter and per-item click events to subclasses. The constructor takes the visible
 * item count from the column count. createClicksCallbacks turns an about-informer tap into an
 * event carrying the block's own layout position. bindState sets the state on the binding, then
 * passes the items, the enabled flag and the subclass's click listener to the adapter from
 * getAdapter.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesOneColumnBlockItemBinding;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class OneColumnBlockViewHolder extends ScrollableViewHolder<PagesOneColumnBlockItemBinding, BlockState> {
    /**
     * Read once in the constructor. Subclass field initializers run after this constructor, so
     * they can pass the value to their adapters.
     */
    final int mVisibleItemsCount;

    public OneColumnBlockViewHolder(@NonNull final PagesOneColumnBlockItemBinding layoutBinding) {
        super(layoutBinding);
        mVisibleItemsCount = ColumnHelper.getColumnsCount(layoutBinding.getRoot().getResources());
    }

    @Override
    protected void createClicksCallbacks(@NonNull final PagesOneColumnBlockItemBinding layoutBinding) {
        super.createClicksCallbacks(layoutBinding);
        layoutBinding.aboutInformer.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockAboutInformerClickEvent(getLayoutPosition())));
    }

    @NonNull
    @Override
    public UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }

    @Override
    protected void bindState(@NonNull final PagesOneColumnBlockItemBinding layoutBinding, @NonNull final BlockState state) {
        super.bindState(layoutBinding, state);
        layoutBinding.setState(state);
        // getAdapter and provideOnItemClickListener come from the subclass. A new listener
        // instance is passed on every bind.
        getAdapter().setStates(state.items, state.enableItems, provideOnItemClickListener());
    }

    protected abstract BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener();
}

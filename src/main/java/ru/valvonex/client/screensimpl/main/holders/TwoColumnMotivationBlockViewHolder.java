/*
 * Shows a two-column-style block with an action button above an inner list, and leaves the adapter
 * and item click events to subclasses. The visible item count comes from the column count
 * resource, a quarter of it rounded down plus one. The about informer and the button each fire
 * their own event with the block's layout position. bindState gives the adapter the state's items
 * and the subclass listener.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.client.screensimpl.main.events.BlockActionButtonClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesTwoColumnMotivationBlockItemBinding;
import ru.valvonex.screenmain.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class TwoColumnMotivationBlockViewHolder extends ScrollableViewHolder<PagesTwoColumnMotivationBlockItemBinding, BlockState> {
    final int mVisibleItems;

    public TwoColumnMotivationBlockViewHolder(final @NonNull PagesTwoColumnMotivationBlockItemBinding layoutBinding) {
        super(layoutBinding);
        // A quarter of the column count, truncated, then one is added: 8 columns give 3, 6 give
        // 1.5 then 1 then 2, and 0 gives 1. Any non-negative count yields at least 1.
        mVisibleItems = (int) (((float) (layoutBinding.getRoot().getResources().getInteger(R.integer.column_count))) / 4) + 1;
    }

    @Override
    protected final void bindState(final @NonNull PagesTwoColumnMotivationBlockItemBinding layoutBinding, final @NonNull BlockState state) {
        super.bindState(layoutBinding, state);
        layoutBinding.setState(state);

        // getAdapter and provideOnItemClickListener are the subclass's hooks. bindState itself is
        // final.
        getAdapter().setStates(state.items, state.enableItems, provideOnItemClickListener());
    }

    @Override
    protected final void createClicksCallbacks(final @NonNull PagesTwoColumnMotivationBlockItemBinding layoutBinding) {
        super.createClicksCallbacks(layoutBinding);
        layoutBinding.aboutInformer.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockAboutInformerClickEvent(getLayoutPosition())));
        // The action button fires BlockActionButtonClickEvent. It is kept apart from the
        // informer's event so handlers can tell the two taps apart, even though both carry only
        // the block row.
        layoutBinding.button.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockActionButtonClickEvent(getLayoutPosition())));
    }

    protected abstract BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener();

    @NonNull
    @Override
    public final UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }
}

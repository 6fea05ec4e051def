/*
 * Shows a one-column block with an action button above an inner list, and leaves the adapter and
 * item click events to subclasses. The visible item count is half the screen's column count. The
 * about informer and the button each fire their own event with the block's layout position. Item
 * clicks use the listener from provideOnItemClickListener, which bindState hands to the adapter
 * together with the state's items.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screensimpl.main.events.BlockAboutInformerClickEvent;
import ru.valvonex.client.screensimpl.main.events.BlockActionButtonClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.screen.databinding.PagesOneColumnMotivationBlockItemBinding;
import ru.valvonex.screenmain.R;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class OneColumnMotivationBlockViewHolder extends ScrollableViewHolder<PagesOneColumnMotivationBlockItemBinding, BlockState> {
    final int mVisibleItemsCount;

    public OneColumnMotivationBlockViewHolder(final @NonNull PagesOneColumnMotivationBlockItemBinding layoutBinding) {
        super(layoutBinding);
        // The column count resource is halved and truncated toward zero, so 5 columns give 2.5,
        // then 2. Subclass adapters created in field initializers see this value, because those
        // initializers run after this constructor.
        mVisibleItemsCount = (int) ((float) (layoutBinding.getRoot().getResources().getInteger(R.integer.column_count)) / 2);
    }

    @Override
    protected final void createClicksCallbacks(final @NonNull PagesOneColumnMotivationBlockItemBinding layoutBinding) {
        super.createClicksCallbacks(layoutBinding);
        layoutBinding.aboutInformer.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockAboutInformerClickEvent(getLayoutPosition())));
        // getLayoutPosition is read when the tap happens, not when the listener is set. The event
        // therefore names the block's current row even after the outer list changes.
        layoutBinding.button.setOnClickListener(v -> mAutoSubscription.fireEvent(new BlockActionButtonClickEvent(getLayoutPosition())));
    }

    @NonNull
    @Override
    public final UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }

    @Override
    protected void bindState(final @NonNull PagesOneColumnMotivationBlockItemBinding layoutBinding, final @NonNull BlockState state) {
        super.bindState(layoutBinding, state);
        layoutBinding.setState(state);
        getAdapter().setStates(state.items, state.enableItems, provideOnItemClickListener());
    }

    protected abstract BaseLoadableAdapter.OnItemClickListener provideOnItemClickListener();
}

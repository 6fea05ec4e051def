/*
 * Lists creator items in a recycler through the subscribable base adapter, which asks it for a
 * view type, a holder and an item id for each position. Every item uses the same creator layout
 * and is bound through data binding. A tap goes out on the screen's event bus as a
 * PersonItemClickEvent carrying the item's adapter position.
 */
package ru.valvonex.client.screensimpl.content.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.screencontent.R;
import ru.valvonex.screencontent.databinding.ContentCreatorItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class CreatorsAdapter extends BaseSubscriableAdapter<CreatorItemState, ContentCreatorItemBinding, SubscribableScreenViewHolder<ContentCreatorItemBinding, CreatorItemState>> {

    /**
     * Binds the state to the layout, releases the poster bitmap on recycle, and registers no
     * subscription callbacks.
     */
    public static final class CreatorItemHolder extends SubscribableScreenViewHolder<ContentCreatorItemBinding, CreatorItemState> {

        @Override
        public void bindState(final ContentCreatorItemBinding binding, final CreatorItemState state) {
            binding.setState(state);
        }

        @Override
        public void createClicksCallbacks(final ContentCreatorItemBinding binding) {
            // Only the adapter position is sent; the handler looks the creator up in its own list.
            binding.getRoot().setOnClickListener(v -> getBus().fireEvent(new PersonItemClickEvent(getAdapterPosition())));
        }

        @Override
        public void recycleViews(final ContentCreatorItemBinding binding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            return null;
        }

        /**
         * Private, so only the enclosing adapter creates these holders.
         */
        private CreatorItemHolder(ContentCreatorItemBinding binding) {
            super(binding);
        }
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, CreatorItemState value, CreatorItemState[] viewModels) {
        // All items share one view type, so any holder can be reused for any creator.
        return new CustomRecyclerViewType(R.layout.content_creator_item, 0);
    }

    @Override
    public SubscribableScreenViewHolder<ContentCreatorItemBinding, CreatorItemState> createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        // The binding comes from the creator layout returned above, so this cast matches.
        return new CreatorItemHolder((ContentCreatorItemBinding) binding);
    }

    @Override
    public long getUniqueItemId(int position, CreatorItemState value, CreatorItemState[] viewModels) {
        // The id comes from the state's uniqueId rather than from the position.
        return value.uniqueId;
    }

    public CreatorsAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }
}

/*
 * Adapts an array of creator item states to a RecyclerView with one data-binding layout and a
 * stable id per item. Each holder binds its state into the layout, fires a PersonItemClickEvent
 * carrying its adapter position when clicked, and clears the poster image when recycled.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.event.PersonItemClickEvent;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.screenfadedcontent.databinding.ContentCreatorItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class CreatorsAdapter extends BaseSubscriableAdapter<CreatorItemState, ContentCreatorItemBinding, SubscribableScreenViewHolder<ContentCreatorItemBinding, CreatorItemState>> {
    public CreatorsAdapter(BaseScreen.AutoSubscriptionProvider subscriber) {
        super(subscriber);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, CreatorItemState item, CreatorItemState[] allData) {
        // Always the same layout and type 0, so any holder can be reused for any item.
        return new CustomRecyclerViewType(R.layout.content_creator_item, 0);
    }

    @Override
    public long getUniqueItemId(int position, CreatorItemState item, CreatorItemState[] allData) {
        // Stable ids come straight from uniqueId; two items sharing it get the same id.
        return item.uniqueId;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        // The cast matches the single layout returned by getItemRecyclerViewType.
        return new CreatorItemHolder((ContentCreatorItemBinding) binding);
    }

    public static final class CreatorItemHolder extends SubscribableScreenViewHolder<ContentCreatorItemBinding, CreatorItemState> {
        private CreatorItemHolder(ContentCreatorItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindState(ContentCreatorItemBinding binding, CreatorItemState state) {
            binding.setState(state);
        }

        @Override
        public void createClicksCallbacks(ContentCreatorItemBinding binding) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows moves since binding;
                    // RecyclerView returns NO_POSITION (-1) while the holder is being removed.
                    getBus().fireEvent(new PersonItemClickEvent(getAdapterPosition()));
                }
            });
        }

        @Override
        public void recycleViews(ContentCreatorItemBinding binding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            // Null: these holders subscribe to nothing.
            return null;
        }
    }
}

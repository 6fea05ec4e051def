/*
 * Feeds person search results into a list. Every row uses the person item view type, is keyed by
 * the person's id and is held by a private holder that binds a PersonItemState into the person
 * item layout. Tapping a row's poster fires a PersonClickEvent with the row's position through the
 * adapter's auto-subscription, and recycling a row clears its poster image.
 */
package ru.valvonex.client.screensimpl.searchresult.adapters;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.searchresult.events.PersonClickEvent;
import ru.valvonex.client.viewmodel.RecyclerViewType;
import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.PagesPersonItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class PersonsAdapter extends BaseSubscriableAdapter {
    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, ScreenState itemState, ScreenState[] downloadedItems) {
        return RecyclerViewTypeImpl.PERSON_ITEM;
    }

    /**
     * The cast assumes every state in this adapter is a PersonItemState; any other state type
     * throws ClassCastException.
     */
    @Override
    public long getUniqueItemId(int position, ScreenState itemState, ScreenState[] downloadedItems) {
        final PersonItemState body = (PersonItemState) itemState;
        return body.id;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType viewType, ViewDataBinding binding) {
        return new PosterHolder((PagesPersonItemBinding) binding);
    }

    private static final class PosterHolder extends SubscribableScreenViewHolder {
        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            return null;
        }

        private PosterHolder(PagesPersonItemBinding binding) {
            super(binding);
        }

        /**
         * The position is read with getLayoutPosition when the poster is tapped, not captured at
         * bind time, so the event matches the row's current place in the list.
         */
        @Override
        public void createClicksCallbacks(ViewDataBinding binding) {
            ((PagesPersonItemBinding) binding).poster.setOnClickListener(v -> mAutoSubscription.fireEvent(new PersonClickEvent(getLayoutPosition())));
        }

        @Override
        public void bindState(ViewDataBinding binding, ScreenState state) {
            PersonItemState personBody = (PersonItemState) state;
            ((PagesPersonItemBinding) binding).setState(personBody);
        }

        /**
         * Releases the poster bitmap through clearBitmapAndRecycle when the holder is recycled, so
         * a reused holder does not keep the previous person's image.
         */
        @Override
        public void recycleViews(ViewDataBinding binding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(((PagesPersonItemBinding) binding).poster.getImageView());
        }
    }

    public PersonsAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }
}

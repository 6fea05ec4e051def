/*
 * Binds a CollectionItemState to a holder on CollectionItemBinding's poster. A poster click fires
 * a CollectionItemClickEvent on the holder's bus. bindState gives the state to the binding and the
 * alpha to the poster. recycleViews passes the poster's image view to
 * ApplyImageToViewCallback.clearBitmapAndRecycle.
 */
package ru.valvonex.client.screens.viewholder;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.event.CollectionItemClickEvent;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screen.databinding.CollectionItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class CollectionItemHolder extends SubscribableScreenViewHolder<CollectionItemBinding, CollectionItemState> {

    public CollectionItemHolder(final CollectionItemBinding binding) {
        super(binding);
    }

    @Override
    public void createClicksCallbacks(final CollectionItemBinding binding) {
        // The item's position goes to the screen, as the search results and survey gallery
        // presenters read it.
        binding.poster.setOnClickListener(v -> getBus().fireEvent(new CollectionItemClickEvent(getLayoutPosition())));
    }

    @Override
    public void recycleViews(final CollectionItemBinding binding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
    }

    @Override
    public void bindState(final CollectionItemBinding binding, final CollectionItemState state) {
        binding.setState(state);
        // The alpha is set on the poster through setPosterAlpha as a separate step, not left to
        // the binding's state.
        binding.poster.setPosterAlpha(state.getAlpha());
    }
}

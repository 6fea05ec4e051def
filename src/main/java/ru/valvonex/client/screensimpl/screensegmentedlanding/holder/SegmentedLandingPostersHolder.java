/*
 * Shows a poster block. The layout is bound to the block state, the narrow poster URL is loaded
 * into the image view, and that image's bitmap is released again when the row is recycled.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.SegmentedLandingPostersBlockState;
import ru.valvonex.screen.databinding.SegmentedLandingPostersItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class SegmentedLandingPostersHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    public SegmentedLandingPostersHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
        final SegmentedLandingPostersItemBinding postersBinding = (SegmentedLandingPostersItemBinding) binding;

        // Skipped when the layout has no image view. Otherwise the bitmap is cleared so that a
        // reused holder starts without the previous poster.
        if (postersBinding.image != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(postersBinding.image);
        }
    }

    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState block) {
        final SegmentedLandingPostersItemBinding postersBinding = (SegmentedLandingPostersItemBinding) binding;
        final SegmentedLandingPostersBlockState state = (SegmentedLandingPostersBlockState) block;

        postersBinding.setState(state);

        // Only the narrow poster URL is used, in every configuration, whereas the timeline block
        // chooses between a wide and a narrow URL.
        ImageViewBindings.setImageUrl(postersBinding.image, state.getPosterNarrowUrlText());
    }
}

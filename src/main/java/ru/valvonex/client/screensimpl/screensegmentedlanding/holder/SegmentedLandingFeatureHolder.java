/*
 * Shows one feature block made of an image and a text part. A resource flag can allow each block
 * to choose which of the two comes first inside featureContainer. The image's bitmap is released
 * when the row is recycled.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.landing.SegmentedLandingFeatureBlockState;
import ru.valvonex.screen.R;
import ru.valvonex.screen.databinding.SegmentedLandingFeatureItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class SegmentedLandingFeatureHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    public SegmentedLandingFeatureHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
        final SegmentedLandingFeatureItemBinding featureBinding = (SegmentedLandingFeatureItemBinding) binding;

        // The null check covers layouts without an image view. When one is present, its bitmap is
        // cleared so that a reused holder does not keep the previous picture.
        if (featureBinding.image != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(featureBinding.image);
        }
    }

    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState block) {
        final SegmentedLandingFeatureItemBinding featureBinding = (SegmentedLandingFeatureItemBinding) binding;
        final SegmentedLandingFeatureBlockState state = (SegmentedLandingFeatureBlockState) block;

        featureBinding.setState(state);

        // The flag is read from resources, so it can differ between configurations. When it is
        // false, the child order from the layout is kept and directionType is ignored.
        boolean useOrientation = featureBinding.getRoot().getResources().getBoolean(R.bool.segmented_landing_feature_item_use_directions);

        if (useOrientation) {
            // direction type 2: text goes before the image
            if (state.directionType == 2) {
                // All children are detached first because addView throws when the child still has
                // a parent. Both containers are children of featureContainer at this point, so
                // re-adding them without this removal would fail.
                featureBinding.featureContainer.removeAllViews();
                featureBinding.featureContainer.addView(featureBinding.textContainer);
                featureBinding.featureContainer.addView(featureBinding.imageContainer);
            } else {
                // Any directionType other than 2, including 0, puts the image container first.
                featureBinding.featureContainer.removeAllViews();
                featureBinding.featureContainer.addView(featureBinding.imageContainer);
                featureBinding.featureContainer.addView(featureBinding.textContainer);
            }
        }

        // Runs whether or not the order was changed, loading state.imageUrl into the image view.
        ImageViewBindings.setImageUrl(featureBinding.image, state.imageUrl);
    }
}

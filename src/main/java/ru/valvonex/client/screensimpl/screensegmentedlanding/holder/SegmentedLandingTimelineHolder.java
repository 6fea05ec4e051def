/*
 * Shows a timeline block. A resource flag picks either the wide or the narrow image URL, and the
 * image is loaded only when that URL is not blank. The image's bitmap is cleared when the row is
 * recycled.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.SegmentedLandingTimelineBlockState;
import ru.valvonex.screen.R;
import ru.valvonex.screen.databinding.SegmentedLandingTimelineItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.StringUtils;

public class SegmentedLandingTimelineHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    public SegmentedLandingTimelineHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
        final SegmentedLandingTimelineItemBinding tBinding = (SegmentedLandingTimelineItemBinding) binding;

        // When an image view is present, its bitmap is cleared so that a reused holder does not
        // show the previous block's picture.
        if (tBinding.image != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(tBinding.image);
        }
    }

    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState block) {
        final SegmentedLandingTimelineItemBinding tBinding = (SegmentedLandingTimelineItemBinding) binding;
        final SegmentedLandingTimelineBlockState state = (SegmentedLandingTimelineBlockState) block;

        tBinding.setState(state);

        // The flag is read from resources on every bind, so the choice follows the current
        // configuration: true takes imageWideUrl and false takes imageNarrowUrl.
        boolean useWideImage = tBinding.getRoot().getResources().getBoolean(R.bool.segmented_landing_timeline_item_use_wide_image);

        String imageUrl = useWideImage ? state.imageWideUrl : state.imageNarrowUrl;

        // A blank or empty URL skips loading, so this bind leaves the image view untouched.
        if (StringUtils.nonBlank(imageUrl)) {
            ImageViewBindings.setImageUrl(tBinding.image, imageUrl);
        }
    }
}

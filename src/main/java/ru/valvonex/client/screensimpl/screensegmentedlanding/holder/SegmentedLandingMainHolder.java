/*
 * Shows the main landing block, which pairs a poster with a video player handled by a
 * PlayerWithPosterController that belongs to the holder. Binding sets the layout state and defers
 * further setup to a posted task. Recycling stops and destroys the player and clears the poster
 * bitmap.
 */
package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.screensegmentedlanding.PlayerWithPosterController;
import ru.valvonex.mapi.IviHttpRequester$$ExternalSyntheticLambda18;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.SegmentedLandingMainBlockState;
import ru.valvonex.screen.databinding.SegmentedLandingMainItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public class SegmentedLandingMainHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    /**
     * One controller is created per holder. The field is final, so after recycleViews destroys it,
     * a later bind of this holder still refers to the same object.
     */
    public final PlayerWithPosterController mPlayerController = new PlayerWithPosterController();

    public SegmentedLandingMainHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void recycleViews(ViewDataBinding binding) {
        final SegmentedLandingMainItemBinding mainBinding = (SegmentedLandingMainItemBinding) binding;

        if (mPlayerController != null) {
            // Playback is stopped before destroy is called, so release always happens on a stopped
            // player.
            mPlayerController.stopVideo();
            mPlayerController.destroy();
        }

        if (mainBinding.poster != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mainBinding.poster);
        }
    }

    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState block) {
        final SegmentedLandingMainItemBinding mainBinding = (SegmentedLandingMainItemBinding) binding;
        final SegmentedLandingMainBlockState state = (SegmentedLandingMainBlockState) block;

        mainBinding.setState(state);

        // player setup runs once the container has been laid out
        mainBinding.mainContainer.post(new IviHttpRequester$$ExternalSyntheticLambda18(this, mainBinding, state));
    }
}

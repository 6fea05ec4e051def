package ru.valvonex.client.screensimpl.screensegmentedlanding.holder;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.models.screen.state.SegmentedLandingCopyrightBlockState;
import ru.valvonex.screen.databinding.SegmentedLandingCopyrightItemBinding;
import ru.valvonex.uikit.UiKitArrowButton$$ExternalSyntheticLambda0;

public class SegmentedLandingCopyrightHolder
        extends SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState> {

    public SegmentedLandingCopyrightHolder(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * The binding passed in must be a SegmentedLandingCopyrightItemBinding. The listener built by
     * UiKitArrowButton$$ExternalSyntheticLambda0 is given this holder.
     */
    @Override
    public void createClicksCallbacks(ViewDataBinding binding) {
        SegmentedLandingCopyrightItemBinding certificateBinding = (SegmentedLandingCopyrightItemBinding) binding;

        certificateBinding.certificate.setOnClickListener(new UiKitArrowButton$$ExternalSyntheticLambda0(this));
    }

    /**
     * The block must be a SegmentedLandingCopyrightBlockState, since the layout reads everything
     * it displays from that state.
     */
    @Override
    public void bindState(ViewDataBinding binding, SegmentedLandingBlockState state) {
        SegmentedLandingCopyrightItemBinding certificateBinding = (SegmentedLandingCopyrightItemBinding) binding;
        SegmentedLandingCopyrightBlockState pdState = (SegmentedLandingCopyrightBlockState) state;

        certificateBinding.setState(pdState);
    }

    /**
     * Left empty because this holder loads no image and starts no player that would need
     * releasing.
     */
    @Override
    public void recycleViews(ViewDataBinding binding) {
    }
}

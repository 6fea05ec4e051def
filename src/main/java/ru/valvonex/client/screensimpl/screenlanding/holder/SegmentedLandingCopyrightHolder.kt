package ru.valvonex.client.screensimpl.screenlanding.holder

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState
import ru.valvonex.screen.databinding.SegmentedLandingCopyrightItemBinding

class SegmentedLandingCopyrightHolder(
    layoutBinding: ViewDataBinding,
) : SubscribableScreenViewHolder<ViewDataBinding, SegmentedLandingBlockState>(layoutBinding) {
    override fun bindState(binding: ViewDataBinding, state: SegmentedLandingBlockState) {
        // Both casts assume this holder is only created with a
        // SegmentedLandingCopyrightItemBinding and bound to a SegmentedLandingCopyrightBlockState;
        // anything else throws ClassCastException.
        val binding = binding as SegmentedLandingCopyrightItemBinding
        val blockState = state as SegmentedLandingCopyrightBlockState
        binding.setState(blockState)
    }

    override fun recycleViews(binding: ViewDataBinding) = Unit

    override fun createClicksCallbacks(binding: ViewDataBinding) {
        val binding = (binding as SegmentedLandingCopyrightItemBinding)
        binding.certificate.setOnClickListener {
            // The event carries no data from the block state.
            bus.fireEvent(CertificateClickEvent())
        }
    }
}

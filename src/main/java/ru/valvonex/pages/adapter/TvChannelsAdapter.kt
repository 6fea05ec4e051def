/*
 * Shows TV channels in a loadable list. Each bind casts the binding and state to the channel
 * types, passes the state to the binding, and then sets the channel view's subtitle style from the
 * state's posterStyle. The channel view's image view is returned for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.TvChannelState
import ru.valvonex.screen.databinding.PagesTvChannelItemBinding

internal class TvChannelsAdapter :
    BaseLoadableAdapter<PagesTvChannelItemBinding, TvChannelState>(
        object :
            BindingDelegate<PagesTvChannelItemBinding, TvChannelState>(
                PagesTvChannelItemBinding::class.java,
                TvChannelState::class.java
            ) {

            public override fun applyState(
                binding: ViewDataBinding?,
                state: SectionItemScreenState?,
                position: Int
            ) {
                binding as PagesTvChannelItemBinding
                state as TvChannelState
                binding.setState(state)
                // The style is set by hand after setState on every bind, so a reused row never
                // keeps the previous channel's subtitle style.
                binding.channel.setSubtitleStyle(state.posterStyle)
            }

            public override fun provideViewToClear(binding: ViewDataBinding?): ImageView {
                return (binding as PagesTvChannelItemBinding).channel.getImageView()
            }
        }
    )

/*
 * Adapts broadcast thumbnail states to PagesBroadcastItemBinding rows by giving the base loadable
 * adapter a delegate that names the binding and state classes. The delegate's applyState pushes
 * the state into the binding, and provideViewToClear supplies the poster image view for clearing.
 */
package ru.valvonex.pages.adapter

import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.BindingDelegate
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.screen.databinding.PagesBroadcastItemBinding

@StabilityInferred(parameters = 0)
internal class BroadcastsAdapter : BaseLoadableAdapter<PagesBroadcastItemBinding, BroadcastThumbItemState>(
    object : BindingDelegate<PagesBroadcastItemBinding, BroadcastThumbItemState>(
        PagesBroadcastItemBinding::class.java,
        BroadcastThumbItemState::class.java
    ) {
        override fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {
            (binding as PagesBroadcastItemBinding).apply {
                // Both casts throw if the row holds a null value or another binding or state type.
                this.setState(state as BroadcastThumbItemState)
            }
        }

        override fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
            return (binding as PagesBroadcastItemBinding).poster.imageView
        }
    })

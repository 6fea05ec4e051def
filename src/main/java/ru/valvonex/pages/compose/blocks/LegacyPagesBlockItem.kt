/*
 * Shows an old data-binding view holder inside Compose for a given view type. An event bus built
 * on the current screen is shared by a PagesAdapter, whose holders send their events to it. When
 * AndroidViewBinding inflates the layout, the factory asks the adapter for a holder and keeps it
 * in state. The update step binds the current block state to that holder. A DisposableEffect keyed
 * on the holder tears down each holder when it is replaced or when this item leaves the
 * composition.
 */
package ru.valvonex.pages.compose.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.adapter.PagesAdapter

@Composable
fun LegacyPagesBlockItem(
    state: BlockState,
    impl: RecyclerViewTypeImpl,
    modifier: Modifier
) {
    val locals = LocalScreen.current
    // Keyed on the screen locals, so a different screen gets a new bus and, through the adapter's
    // key, a new adapter.
    val autoSubscriptionBus = remember(locals) {
        object : AutoSubscriptionBus {
            override fun fireEvent(event: ScreenEvent) {
                locals.fireEvent(event)
            }
        }
    }
    // Kept as state so that assigning a new holder re-keys the DisposableEffect below. It stays
    // null until the factory first runs.
    var viewHolder by remember { mutableStateOf<SubscribableScreenViewHolder<ViewDataBinding, ScreenState>?>(null) }

    // The pages adapter makes the holder for the view type; its holders' events go to the bus.
    val adapter = remember(autoSubscriptionBus) {
        PagesAdapter(object : BaseCoroutineScreen.AutoSubscriptionProvider {
            // Every subscription call here does nothing. Only fireEvent does work, passing holder
            // events on to the bus.
            override fun provide(holder: SubscribableScreenViewHolder<*, *>) = object : BaseCoroutineScreen.ScreenStatesAutoSubscription {
                override fun attachAndSubscribe(subscriber: BaseCoroutineScreen.Subscriber) = Unit
                override fun detachAndUnsubscribe() = Unit
                override fun subscribe() = Unit
                override fun unsubscribe() = Unit
                override fun fireEvent(event: ScreenEvent) = autoSubscriptionBus.fireEvent(event)
            }
        })
    }

    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // AndroidViewBinding calls this when it inflates. Setting viewHolder here is a side effect
        // that recomposes this item and disposes the holder it replaces.
        val factory = remember(impl) {
            { inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, impl.layoutId, parent, attachToParent)
                @Suppress("UNCHECKED_CAST")
                val holder = adapter.createLayoutBindingViewHolder(impl, binding) as SubscribableScreenViewHolder<ViewDataBinding, ScreenState>
                viewHolder = holder
                holder.LayoutBinding
            }
        }
        // The binding argument is ignored and the stored holder is bound instead, so nothing is
        // bound while it is null. Keying on state means each new state instance rebinds.
        val update: (ViewBinding) -> Unit = remember(autoSubscriptionBus, state) {
            { _: ViewBinding ->
                viewHolder?.bindState(state, autoSubscriptionBus)
            }
        }
        AndroidViewBinding(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }

    // Releases the current view holder when it is replaced or leaves the composition
    DisposableEffect(viewHolder) {
        // Captured now, so onDispose cleans up the holder this effect was keyed on and not the
        // newer one.
        val keyedHolder = viewHolder
        onDispose {
            // The holder is detached before its views are recycled. After that it is unsubscribed
            // and its subscription references are cleared.
            keyedHolder?.onViewDetachedFromWindow()
            keyedHolder?.let { holder ->
                holder.recycleViews(holder.LayoutBinding)
                holder.unsubscribe()
                holder.mAutoSubscription = null
                holder.mCoroutineAutoSubscription = null
            }
        }
    }
}

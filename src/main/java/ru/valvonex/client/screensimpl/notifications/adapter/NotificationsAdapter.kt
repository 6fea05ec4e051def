/*
 * Feeds NotificationState items to a recycler list. Every position gets the single
 * NOTIFICATION_ITEM view type. Each inflated binding is wrapped in a NotificationsHolder. Each
 * item's stable id is its state's uniqueId. The auto-subscription provider is handed unchanged to
 * the base adapter.
 */
package ru.valvonex.client.screensimpl.notifications.adapter

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.notifications.holder.NotificationsHolder
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.screen.databinding.NotificationItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class NotificationsAdapter(
    autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : BaseSubscriableAdapter<NotificationState, NotificationItemLayoutBinding, NotificationsHolder>(autoSubscriptionProvider) {

    /**
     * The cast is unchecked, so the layout behind every view type must inflate
     * NotificationItemLayoutBinding, or a ClassCastException is thrown.
     */
    override fun createLayoutBindingViewHolder(
        type: RecyclerViewType,
        binding: ViewDataBinding
    ) = NotificationsHolder(binding as NotificationItemLayoutBinding)

    override fun getItemRecyclerViewType(
        position: Int,
        state: NotificationState,
        states: Array<NotificationState>,
    ): RecyclerViewType {
        return RecyclerViewTypeImpl.NOTIFICATION_ITEM
    }

    /**
     * Position is ignored, so two states with the same uniqueId get the same id.
     */
    override fun getUniqueItemId(position: Int, state: NotificationState, states: Array<out NotificationState>): Long {
        return state.uniqueId
    }
}

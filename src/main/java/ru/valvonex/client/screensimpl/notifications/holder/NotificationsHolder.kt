/*
 * Links a notification row layout to its NotificationState. The state is set on the data binding.
 * On recycle, the main image and the extra view's bitmaps are released so that a reused row does
 * not keep earlier images.
 */
package ru.valvonex.client.screensimpl.notifications.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.NotificationItemLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class NotificationsHolder(
    layoutBinding: NotificationItemLayoutBinding
) : SubscribableScreenViewHolder<NotificationItemLayoutBinding, NotificationState>(layoutBinding) {

    /**
     * Both casts assume this holder's own binding type and a NotificationState; any other type
     * throws a ClassCastException.
     */
    override fun bindState(binding: ViewDataBinding, state: ScreenState) {
        (binding as NotificationItemLayoutBinding).state = state as NotificationState
    }

    override fun createClicksCallbacks(binding: ViewDataBinding) {
        (binding as NotificationItemLayoutBinding).root.setOnClickListener {
        }
    }

    override fun recycleViews(binding: ViewDataBinding) {
        ApplyImageToViewCallback.clearBitmapAndRecycle((binding as NotificationItemLayoutBinding).notification.imageView)
        binding.notification.mExtraView.clearAndRecycleBitmaps()
    }
}

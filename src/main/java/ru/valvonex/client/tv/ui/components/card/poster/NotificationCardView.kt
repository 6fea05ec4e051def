/*
 * Notification card backed by the UiKitNotification in its binding. Title, extra text, caption and
 * read state are set on that view, and the image is fetched by URL through ImageFetcher. unbind
 * clears the three texts and recycles the image. Column count, ratio and the even-grid flag go
 * straight to BaseCardView.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemNotificationBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.UiKitNotification

/**
 * Карточка уведомления
 */
@SuppressLint("ViewConstructor")
class NotificationCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    isEvenGrid: Boolean
) : BaseCardView<UikitItemNotificationBinding>(
    context,
    columnCount,
    ratio,
    isEvenGrid
) {

    override fun getLayoutID(): Int = R.layout.uikit_item_notification
    override fun unbind() {
        notification.setTitle(null)
        notification.setExtra(null)
        notification.setCaption(null)
        ApplyImageToViewCallback.clearBitmapAndRecycle(notification.imageView)
    }

    private val notification: UiKitNotification get() = binding.notification

    /**
     * Calls super first, then mirrors the state onto the notification view and the card's
     * focusability.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        notification.setEnabled(enabled)
        isFocusable = enabled
    }

    /**
     * unbind does not reset the read state, so it stays as last set until this runs again.
     */
    fun setIsRead(isRead: Boolean) {
        notification.setIsRead(isRead)
    }

    fun setTitle(title: CharSequence?) {
        notification.setTitle(title)
    }

    fun setExtra(extra: CharSequence?) {
        notification.setExtra(extra)
    }

    fun setCaption(caption: CharSequence?) {
        notification.setCaption(caption)
    }

    /**
     * The fetched bitmap goes to the notification's image view; unbind clears and recycles it.
     */
    fun loadImage(posterUrl: String) {
        ImageFetcher.getInstance().loadImage(posterUrl, ApplyImageToViewCallback(notification.imageView))
    }
}

/*
 * One click handler serves three screens, chosen by type. Type 0 toggles a check bar and reports
 * it to its UiKitRateDetails. Type 1 fires a season download event through a subscription keyed by
 * page class and position. Any other type passes the position and item root view to the adapter's
 * context listener. The fields are untyped, so each branch casts adapter and holder to the types
 * it expects.
 */
package ru.valvonex.uikit

import android.view.View

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.downloadstartserial.event.GoDownloadSeasonEvent
import ru.valvonex.client.screensimpl.downloadstartserial.page.DownloadStartSerialTabPage
import ru.valvonex.pages.adapter.ModernUnfinishedAdapterV2
import ru.valvonex.screen.databinding.PagesModernUnfinishedItemV2Binding

class UiKitRateDetailsClickListener : View.OnClickListener {
    /**
     * Its real type depends on type: a check bar, a tab page or an adapter. A mismatch fails with
     * a cast exception on click.
     */
    val adapter: Any?
    val holder: Any?
    val position: Int
    val type: Int

    override fun onClick(v: View?) {
        when (this.type) {
            0 -> {
                val checkBar = this.adapter as UiKitCheckBar
                // The bar is toggled before its state is read, so the listener gets the new value,
                // with position serving as the bar id.
                checkBar.toggle()
                val listener = (this.holder as UiKitRateDetails).mOnRateDetailsClickListener
                if (listener != null) {
                    listener.invoke(this.position, checkBar.mIsChecked)
                }
            }

            // The subscription key is the page class's toString, which looks like "class " plus
            // the qualified name, with the position appended.
            1 -> (this.holder as BaseScreen.AutoSubscriptionProvider)
                .provide((this.adapter as DownloadStartSerialTabPage).javaClass.toString() + this.position)
                .fireEvent(GoDownloadSeasonEvent(this.position))

            else -> {
                // Nothing happens when the adapter has no context listener.
                val contextListener =
                    (this.adapter as ModernUnfinishedAdapterV2).mContextListener
                if (contextListener != null) {
                    contextListener(
                        this.position,
                        ((this.holder as SubscribableScreenViewHolder<*>).LayoutBinding as PagesModernUnfinishedItemV2Binding).mRoot,
                    )
                }
            }
        }
    }

    constructor(adapter: Any?, holder: Any?, position: Int, type: Int) {
        this.adapter = adapter
        this.holder = holder
        this.position = position
        this.type = type
    }

    /**
     * Always uses type 2, so these clicks take the else branch. Position comes before holder here,
     * unlike the primary constructor.
     */
    constructor(adapter: ModernUnfinishedAdapterV2, position: Int, holder: SubscribableScreenViewHolder<*>) : this(
        adapter,
        holder,
        position,
        2,
    )
}

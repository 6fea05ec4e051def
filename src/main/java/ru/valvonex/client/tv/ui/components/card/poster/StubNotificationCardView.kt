/*
 * Shows a fixed stub notification card that takes no data: it cannot be clicked or focused, so
 * focus navigation passes over it, and unbind has nothing to reset.
 */
package ru.valvonex.client.tv.ui.components.card.poster

import android.annotation.SuppressLint
import android.content.Context
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.R
import ru.valvonex.uikit.databinding.UiKitStubNotificationBinding

@SuppressLint("ViewConstructor")
class StubNotificationCardView(
    context: Context?,
    columnCount: Int,
    ratio: Float,
    isEvenGrid: Boolean,
) : BaseCardView<UiKitStubNotificationBinding>(context, columnCount, ratio, isEvenGrid) {

    init {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    override fun getLayoutID(): Int {
        return R.layout.ui_kit_stub_notification
    }

    override fun unbind() {}
}

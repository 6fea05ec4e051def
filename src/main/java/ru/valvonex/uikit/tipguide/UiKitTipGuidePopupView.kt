package ru.valvonex.uikit.tipguide

import android.view.ViewGroup

/**
 * Контейнер, в который добавляется [UiKitTipGuideView] для показа гайда поверх текущего контента.
 */
interface UiKitTipGuidePopupView {
    /**
     * The view added to the guide's container; the guide view is placed inside it.
     */
    val popupContainer: ViewGroup
    /**
     * The given action removes the guide and notifies its dismiss listener.
     */
    fun setOnDismissRequestedListener(onDismissRequestedListener: () -> Unit)
}

package ru.valvonex.uikit.tipguide

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Простейшее представление, контейнер, добавляемый поверх текущего контента для отображения гайда
 */
class UiKitTipGuideSimplePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UiKitTipGuidePopupView {

    init {
        // Without clipping, a tail outside the guide's bounds stays visible.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * The popup is its own container, so it is what gets added to the parent.
     */
    override val popupContainer: UiKitTipGuideSimplePopupView
        get() = this

    // Этот контейнер сам гайд не закрывает
    override fun setOnDismissRequestedListener(onDismissRequestedListener: () -> Unit) {}
}

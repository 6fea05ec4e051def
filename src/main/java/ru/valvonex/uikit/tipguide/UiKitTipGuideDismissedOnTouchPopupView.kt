package ru.valvonex.uikit.tipguide

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout

/**
 * Контейнер гайда, который закрывает гайд по нажатию на себя или по кнопке "назад"
 */
class UiKitTipGuideDismissedOnTouchPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UiKitTipGuidePopupView {

    /**
     * Setting the value immediately updates focus and clickability.
     */
    var propagateTouch: Boolean = false
        set(value) {
            field = value
            applyPropagateTouch(value)
        }

    var mOnDismissRequestedListener: () -> Unit = {}

    init {
        // Children are not clipped, so a tail or scale animation can extend past the bounds.
        clipChildren = false
        clipToPadding = false
        // setOnClickListener makes the view clickable, so applyPropagateTouch must run after it to
        // apply the real state.
        setOnClickListener {
            mOnDismissRequestedListener()
        }
        // Starts with propagateTouch false, so the container is focusable, clickable and requests
        // focus.
        applyPropagateTouch(propagateTouch)
    }

    override val popupContainer: UiKitTipGuideDismissedOnTouchPopupView
        get() = this

    override fun setOnDismissRequestedListener(onDismissRequestedListener: () -> Unit) {
        mOnDismissRequestedListener = onDismissRequestedListener
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Fires once per back press, on key up; the event still reaches super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            mOnDismissRequestedListener()
        }
        return super.dispatchKeyEvent(event)
    }

    // Если касания пропускаются дальше, контейнер не забирает себе фокус и клики
    private fun applyPropagateTouch(propagate: Boolean) {
        val pass = !propagate
        isFocusable = pass
        isFocusableInTouchMode = pass
        isClickable = pass
        if (propagate) {
            clearFocus()
        } else {
            requestFocus()
        }
    }
}

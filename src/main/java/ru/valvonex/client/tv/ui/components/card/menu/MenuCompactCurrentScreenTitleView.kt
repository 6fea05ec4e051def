/*
 * Non-interactive title row for the compact menu. The init block inflates the layout into this
 * LinearLayout and turns off focus and clicks. setTitle and getTitle go through the itemTitle text
 * view. Each measure pass keeps the parent unfocusable and pulls the row left by the parent's
 * start padding.
 */
package ru.valvonex.client.tv.ui.components.card.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import ru.valvonex.arch.databinding.MenuCompactCurrentScreenTitleBinding
import ru.valvonex.client.appivi.R

class MenuCompactCurrentScreenTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    @JvmField
    val binding: MenuCompactCurrentScreenTitleBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.menu_compact_current_screen_title, this, true)
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
    }

    fun setTitle(title: String?) {
        binding.itemTitle.text = title
    }

    fun getTitle() = binding.itemTitle.text?.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val viewParent = parent
        // If the parent is not a ViewGroup, measuring stops here and the margin is left alone. Any
        // ViewGroup parent is made unfocusable on every measure pass.
        val parent = (if (viewParent is ViewGroup) viewParent else null).also {
            it?.isFocusable = false
        } ?: return
        // Сдвигаем заголовок влево на величину отступа родителя
        (layoutParams as? MarginLayoutParams)?.let {
            // For a parent with paddingStart 24, the margin becomes -24, so the title starts at
            // the parent's own left edge instead of inside its padding.
            it.marginStart = -parent.paddingStart
            layoutParams = it
        }
    }
}

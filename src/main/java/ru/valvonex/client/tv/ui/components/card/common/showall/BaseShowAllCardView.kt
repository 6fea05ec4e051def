/*
 * Base for "show all" cards that fixes the BaseCardView arguments to 2, 0f and false and leaves
 * the layout and caption to subclasses.
 */
package ru.valvonex.client.tv.ui.components.card.common.showall

import android.content.Context
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView

/**
 * Базовое вью значка "Показать все"
 */
abstract class BaseShowAllCardView<VB : ViewDataBinding>(context: Context?) :
    BaseCardView<VB>(context, 2, 0f, false) {

    abstract fun setCaption(caption: CharSequence?)

    override fun isNeedClipChildren(): Boolean = false

    companion object
}

/*
 * Defines the setters shared by slim poster cards and fixes their base parameters: one column,
 * zero ratio and false for the last base argument. The subtitle setter takes a style together with
 * non-null text, and clip-children is fixed to false for every subclass.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import androidx.databinding.ViewDataBinding
import ru.valvonex.models.screen.TextBadge

abstract class SlimPosterBaseCardView<T : ViewDataBinding> : BaseCardView<T> {

    abstract fun setOpacity(alpha: Float)
    abstract fun setAgeRating(ageRating: Int)
    abstract fun setTitle(title: CharSequence?)
    abstract fun setSubtitle(style: Int, subtitle: String)
    abstract fun loadImage(url: String)
    abstract fun setChecked(aCheckBoxVisible: Boolean)
    abstract fun setTextBadge(textBadge: TextBadge?)

    final override fun isNeedClipChildren(): Boolean = false

    constructor(context: Context?) : super(context, 1, 0F, false)

    companion object

}

package ru.valvonex.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.viewbinding.ViewBinding

/** Resources of the binding's root view. */
fun ViewBinding.res(): Resources = root.resources

/** Context of the binding's root view. */
fun ViewBinding.ctx(): Context = root.context

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) action(getChildAt(i))
}

/**
 * Calls [block] with the insets whenever they are applied, together with the padding and margins
 * the view had when this was set, so the block can add the insets to them.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets, Rect, Rect) -> Unit) {
    val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val margin = Rect(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
    setOnApplyWindowInsetsListener { view, insets ->
        block(view, insets, padding, margin)
        insets
    }
    if (isAttachedToWindow) requestApplyInsets()
}

/** The same helpers for callers that name them through ViewExtensions. */
object ViewExtensions {
    @JvmStatic
    fun res(binding: ViewBinding): Resources = binding.res()

    @JvmStatic
    fun ctx(binding: ViewBinding): Context = binding.ctx()

    @JvmStatic
    fun isVisible(view: View): Boolean = view.isVisible

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun forEachChild(group: ViewGroup, action: (View) -> Unit) = group.forEachChild(action)

    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsets, Rect, Rect) -> Unit) =
        view.doOnApplyWindowInsets(block)

    /** Binds [view] with the generated binding class T through its static bind(View). */
    inline fun <reified T : ViewBinding> bindViewBinding(view: View): T =
        T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
}

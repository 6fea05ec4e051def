/*
 * Adapts the Leanback Presenter so subclasses only build a card view and bind or unbind a model on
 * it as a plain ViewGroup. The final overrides wrap the view from onCreateView in a ViewHolder,
 * and they unwrap holder.view before calling the subclass hooks.
 */
package ru.valvonex.client.arch.uicomponent.presenter

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

abstract class BaseCardPresenter<out T: ViewGroup, M>(val context: Context): Presenter() {

    abstract fun onCreateView(): T

    final override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view: T = onCreateView()
        return ViewHolder(view)
    }

    abstract fun onBindViewHolder(view: ViewGroup, model: Any?)

    open fun onUnbindViewHolder(view: ViewGroup) {
        // do nothing
    }

    final override fun onBindViewHolder(viewHolder: ViewHolder?, model: Any?) {
        onBindViewHolder(viewHolder?.view as ViewGroup, model)
    }

    final override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        onUnbindViewHolder(viewHolder?.view as ViewGroup)
    }

    final override fun onViewAttachedToWindow(holder: ViewHolder?) {
    }

    final override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        // Runs when the card leaves the window, so animations on the card and its children are
        // cancelled.
        cancelAnimationsRecursive(holder?.view as ViewGroup)
    }
}

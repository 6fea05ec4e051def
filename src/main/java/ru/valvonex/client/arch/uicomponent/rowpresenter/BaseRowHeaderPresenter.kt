/*
 * Base header presenter that inflates a data-binding layout from getLayoutId and routes leanback's
 * bind and unbind calls to subclass hooks. Binding and unbinding are final, so subclasses extend
 * only through getLayoutId, onBindHeaderViewHolder and onUnbindRowViewHolder.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import ru.valvonex.client.arch.uicomponent.row.BaseHeaderItem

abstract class BaseRowHeaderPresenter<B: ViewDataBinding, M: BaseHeaderItem> : RowHeaderPresenter() {

    abstract fun getLayoutId(): Int

    final override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return CustomViewHolder(binding.root)
    }

    final override fun onBindViewHolder(vh: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(vh, item)
        // The bound item must be a Row; otherwise this cast throws before the hook runs.
        val headerItem = (item as Row).headerItem as M
        val viewHolder = vh as CustomViewHolder
        onBindHeaderViewHolder()
    }

    abstract fun onBindHeaderViewHolder()

    abstract fun onUnbindRowViewHolder(binding: B)

    final override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        // The subclass hook runs before the base unbind, and the binding found on the root view
        // must not be null.
        val binding = (holder as CustomViewHolder).binding as B?
        onUnbindRowViewHolder(binding!!)
        super.onUnbindViewHolder(holder)
    }

    class CustomViewHolder(parent: View) : RowHeaderPresenter.ViewHolder(parent) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(parent)
    }
}

/*
 * Base row presenter that inflates a data-binding layout and hands subclasses the typed binding
 * instead of leanback view holders. createRowViewHolder runs onCreateViewHolder once per new row
 * view for one-time setup, then each bind, select and unbind goes through a final override that
 * casts the holder and forwards to the matching binding hook.
 */
package ru.valvonex.client.arch.uicomponent.rowpresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

abstract class BaseRowPresenter<B: ViewDataBinding, M: Row> : RowPresenter() {

    init {
        // Turns off leanback's select effect for every subclass.
        selectEffectEnabled = false
    }

    final override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        onCreateViewHolder(binding as B)
        return CustomViewHolder(binding.root)
    }

    open fun onCreateViewHolder(binding: B) {

    }

    abstract fun getLayoutId(): Int

    final override fun onBindRowViewHolder(vh: ViewHolder, item: Any) {
        // The base bind runs first and the typed hook second; item must be an M and the holder a
        // CustomViewHolder.
        super.onBindRowViewHolder(vh, item)
        val row = item as M
        val viewHolder = vh as CustomViewHolder
        onBindViewHolder(viewHolder.binding as B, row)
    }

    abstract fun onBindViewHolder(binding: B, row: M)

    abstract fun onUnbindRowViewHolder(binding: B)

    final override fun onUnbindRowViewHolder(vh: ViewHolder) {
        val binding = (vh as CustomViewHolder).binding as B?
        onUnbindRowViewHolder(binding!!)
        super.onUnbindRowViewHolder(vh)
    }

    open fun onRowViewSelected(binding: B, selected: Boolean) {

    }

    final override fun onRowViewSelected(vh: ViewHolder, selected: Boolean) {
        super.onRowViewSelected(vh, selected)
        val binding = (vh as CustomViewHolder).binding as B?
        onRowViewSelected(binding!!, selected)
    }

    class CustomViewHolder(parent: View) : ViewHolder(parent) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(parent)
    }
}

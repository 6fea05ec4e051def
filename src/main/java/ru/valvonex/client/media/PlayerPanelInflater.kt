/*
 * For each registered root view and panel pair, any earlier container with the panel's root id is
 * emptied and removed. The panel layout is then inflated with data binding and added with the
 * panel's layout params, and the binding goes to initPanel.
 */
package ru.valvonex.client.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.ArrayList

class PlayerPanelInflater {
    val mPanels = ArrayList<Pair<ViewGroup, PlayerPanel<*>>>()

    fun inflatePanels() {
        mPanels.forEach { (rootView, panel) ->
            rootView.findViewById<ViewGroup?>(panel.providePanelRootViewId())?.apply {
                this.removeAllViews()
                // Removing the earlier container keeps repeated calls from stacking copies.
                rootView.removeView(this)
            }
            // Inflated without a parent, so sizing comes only from providePanelLayoutParams.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(rootView.context), panel.providePanelLayoutId(), null, false, null)
            binding?.also {
                rootView.addView(it.getRoot(), panel.providePanelLayoutParams())
            }
            binding?.also {
                @Suppress("UNCHECKED_CAST")
                (panel as PlayerPanel<ViewDataBinding>).initPanel(it)
            }
        }
    }
}

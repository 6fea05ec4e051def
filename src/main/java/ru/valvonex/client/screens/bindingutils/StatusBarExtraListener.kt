/*
 * Status bar height listener that sizes a weakly referenced view by the height plus an extra
 * offset, in one of two modes picked by classId.
 */
package ru.valvonex.client.screens.bindingutils

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import ru.valvonex.utils.StatusBarHelper

internal class StatusBarExtraListener(
    private val reference: WeakReference<View>,
    private val extra: Double,
    private val classId: Int
) : StatusBarHelper.StatusBarHeightListener {

    override fun onNewStatusBarHeight(statusBarHeight: Int) {
        when (classId) {
            0 -> {
                // Mode 0 sets the top margin to height plus extra, truncated toward zero: height
                // 24 and extra 8.5 give 32.
                reference.get()?.let {
                    val params: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = (statusBarHeight + extra).toInt()
                    it.layoutParams = params
                }
            }
            else -> {
                // Other modes set the view's height the same way, skipping views whose params are
                // not margin params; a collected view is skipped in both modes.
                reference.get()?.let { view ->
                    val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
                    val marginLayoutParams: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
                    marginLayoutParams?.let {
                        marginLayoutParams.height = (statusBarHeight + extra).toInt()
                        view.layoutParams = marginLayoutParams
                    }
                }
            }
        }
    }
}

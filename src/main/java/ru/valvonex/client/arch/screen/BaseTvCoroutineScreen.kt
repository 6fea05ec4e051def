/*
 * Adds a shouldAddHeader flag and a nullable header title TextView to the coroutine screen base.
 */
package ru.valvonex.client.arch.screen

import android.widget.TextView
import androidx.databinding.ViewDataBinding

abstract class BaseTvCoroutineScreen<VB : ViewDataBinding>(
    presenterClass: Class<out BaseCoroutineScreenPresenter<*>>,
    layoutId: Int,
    val shouldAddHeader: Boolean = true,
    shouldSaveInBackStack: Boolean = true,
) : BaseCoroutineScreen<VB>(
    presenterClass, layoutId
) {
    var mHeaderTitle: TextView? = null
}

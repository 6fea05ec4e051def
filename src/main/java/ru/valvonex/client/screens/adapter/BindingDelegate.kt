/*
 * Base for per-row binders. Subclasses override applyState, recycleViews and provideViewToClear,
 * which by default do nothing or return null, and they cast the untyped binding and state
 * themselves.
 */
package ru.valvonex.client.screens.adapter

import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import ru.valvonex.models.screen.state.SectionItemScreenState

@StabilityInferred(parameters = 0)
abstract class BindingDelegate<Binding : ViewDataBinding, State : SectionItemScreenState>(val mBindingCls: Class<Binding>, val mStateCls: Class<State>) {

    open fun applyState(binding: ViewDataBinding?, state: SectionItemScreenState?, position: Int) {}

    open fun recycleViews(binding: ViewDataBinding) {
    }

    open fun provideViewToClear(binding: ViewDataBinding?): ImageView? {
        return null
    }

    /**
     * Final so that log lines name the binding and state classes held by the delegate.
     */
    final override fun toString(): String {
        return "BindingDelegate(bindingCls=$mBindingCls, stateCls=$mStateCls)"
    }

}

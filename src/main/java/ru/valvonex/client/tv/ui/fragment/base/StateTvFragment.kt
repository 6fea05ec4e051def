/*
 * Saves the focused view when the fragment is hidden or stopped, and requests focus on it again
 * when the fragment is shown or started, calling the inner start and stop hooks at the same
 * moments. Hide and show go through onHiddenChanged; onStop and onStart act only for a visible
 * fragment.
 */
package ru.valvonex.client.tv.ui.fragment.base

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import ru.valvonex.client.arch.fragment.IFocusStateFragment

@StabilityInferred(parameters = 0)
abstract class StateTvFragment : Fragment(), IFocusStateFragment {
    var mFocusedView: View? = null // Вью, которая была в фокусе при скрытии фрагмента

    // Вызывается, когда фрагмент становится видимым.
    open fun onStartInner() {
    }

    open fun onStopInner() {
    }

    /*
  Запоминаем вью в фокусе при скрытии фрагмента.
 */
    override fun saveStateOnHide() {
        mFocusedView = view?.findFocus()
    }

    /*
  Восстанавливаем фокус при показе фрагмента.
*/
    override fun restoreStateOnShow() {
        // Posted so that focus is requested after pending work on that view's queue.
        if (mFocusedView != null) mFocusedView!!.post { mFocusedView?.requestFocus() }
    }

    override fun onStop() {
        super.onStop()
        // A hidden fragment already saved focus and ran onStopInner when it was hidden, so it is
        // skipped here.
        if (!isHidden) {
            saveStateOnHide()
            onStopInner()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            restoreStateOnShow()
            onStartInner()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            saveStateOnHide()
            onStopInner()
        } else {
            restoreStateOnShow()
            onStartInner()
        }
    }
}

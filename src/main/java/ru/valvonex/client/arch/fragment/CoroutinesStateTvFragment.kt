/*
 * Base fragment that folds start/stop and show/hide into one pair of hooks. It saves the focused
 * view before calling onStopInner and re-requests focus on it before onStartInner. onStart and
 * onStop fire the hooks only while the fragment is not hidden, so a hidden fragment gets them from
 * onHiddenChanged alone.
 */
package ru.valvonex.client.arch.fragment

import android.view.View
import androidx.fragment.app.Fragment

abstract class CoroutinesStateTvFragment : Fragment(), IFocusStateFragment {
    var mFocusedView: View? = null

    override fun onDestroy() {
        super.onDestroy()
        mFocusedView = null
    }

    open fun onStopInner() {}

    open fun onStartInner() {}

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

    final override fun onStart() {
        super.onStart()
        if (!isHidden) {
            restoreStateOnShow()
            onStartInner()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!isHidden) {
            saveStateOnHide()
            onStopInner()
        }
    }

    final override fun restoreStateOnShow() {
        val focusedView = mFocusedView
        // The request is posted and reads mFocusedView when it runs, so a later change to the
        // field, such as clearing in onDestroy, wins.
        focusedView?.post { mFocusedView?.requestFocus() }
    }

    final override fun saveStateOnHide() {
        mFocusedView = view?.findFocus()
    }
}

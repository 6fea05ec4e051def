/*
 * A Fragment base that keeps track of at most one dialog shown through it and lets subclasses post
 * work to the main thread. showDialogSafely dismisses the previous dialog before showing the new
 * one.
 */
package ru.welsavia.channelone.tv1player.player

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    //Not use lastDialog directly
    private var lastDialog: Dialog? = null

    fun dismissDialogIfExist() {
        lastDialog?.dismiss()
    }

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Posts [payload] to the main thread.
     */
    internal fun runInMainThread(payload: () -> Unit) {
        mainThreadHandler.post { payload() }
    }

    fun showDialogSafely(dialog: Dialog) {
        // A dialog passed while the fragment is not resumed is neither shown nor remembered, so
        // dismissDialogIfExist will not reach it.
        if (!this.isResumed) {
            return
        }

        lastDialog?.dismiss()
        lastDialog = dialog

        dialog.show()
    }
}

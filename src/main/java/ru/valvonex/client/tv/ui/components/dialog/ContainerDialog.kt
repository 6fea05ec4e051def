/*
 * Shows child fragments inside a bare FrameLayout as a frameless dialog and passes dialog events
 * to whichever child occupies that container. A back press goes first to a child that implements
 * BackPressHandler, then pops the child back stack, and falls through to the dialog's default
 * behaviour only at the root. Cancel is forwarded to the child. Dismiss is forwarded to the child
 * and then to a separately set listener.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.valvonex.client.tv.ui.components.dialog.base.OnCancelListener
import ru.valvonex.client.tv.ui.components.dialog.base.OnDismissListener
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.utils.Assert

class ContainerDialog : DialogFragment() {
    var isDismissed = false
    private var onDismissListener: OnDismissListener? = null
    /**
     * This is null before the fragment is added, because the child manager is queried only while
     * it is added.
     */
    val currentFragment: Fragment?
        get() = if (!isAdded) null else childFragmentManager.findFragmentById(R.id.container_short_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that onCreateDialog can read the chosen theme through
        // `theme`.
        setStyle(STYLE_NO_FRAME, R.style.ContainerDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val yourLayout = FrameLayout(context)
        yourLayout.id = R.id.container_short_fragment
        return yourLayout
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(activity, theme) {
            override fun onBackPressed() {
                var backPressHandled = false
                val currentFragment = currentFragment
                if (currentFragment is BackPressHandler) {
                    // An exception from the child is reported and treated as unhandled, so the
                    // default handling below still runs.
                    backPressHandled = try {
                        currentFragment.handleBackPressed()
                    } catch (e: Exception) {
                        Assert.fail(e)
                        false
                    }
                }

                if (!backPressHandled) {
                    // With two or more entries, popping leaves a child on screen; with one entry,
                    // the base behaviour runs instead.
                    if (childFragmentManager.backStackEntryCount > 1) {
                        Assert.safelyRunTask { childFragmentManager.popBackStack() }
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Callbacks that arrive after the fragment is detached are ignored, so neither children
        // nor listeners are notified.
        if (!isAdded) return

        val currentFragment = currentFragment
        if (currentFragment is OnCancelListener) currentFragment.onCancel()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isAdded) return

        // This is set before notifying, so any listener that checks isDismissed sees true.
        isDismissed = true
        val currentFragment = currentFragment
        if (currentFragment is OnDismissListener) currentFragment.onDismiss()
        if (onDismissListener != null) onDismissListener!!.onDismiss()
        super.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    /**
     * Не показываем диалог после сохранения состояния FragmentManager, иначе будет IllegalStateException.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved) {
            super.showNow(manager, tag)
        }
    }
}

/*
 * Runs one of four UI actions on the current thread, chosen by classId, and casts receiver and
 * argument to the types that action expects. A classId paired with other types fails with a
 * ClassCastException. Mode 0 shows a merge-error dialog from an error container. Mode 1 builds the
 * remote-control panel and its listeners. Mode 2 passes version info to a callback, and any other
 * value shows a dialog and registers it under a numeric tag.
 */
package ru.valvonex.client.appcore.entity

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import ru.valvonex.client.appcore.R
import ru.valvonex.client.appivi.databinding.DialControlBinding
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.VersionInfo
import ru.valvonex.tools.LongTouchRepeatListener
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class AuthImplLambda61(
    @JvmField val receiver: Any,
    @JvmField val argument: Any,
    @JvmField val classId: Int
) : Runnable {

    override fun run() {
        val arg = argument
        val owner = receiver
        when (classId) {
            0 -> {
                val authImpl = owner as AuthImpl
                val container = arg as RequestRetrier.MapiErrorContainer
                val userMessage = container.getUserMessage()
                val controls = container.getControls()
                // The dialog gets the container's user message and controls, and AuthImplLambda69
                // mode 0 handles its actions with the same container.
                val onAction = AuthImplLambda69(authImpl, container, 0)
                authImpl.mDialogsController.showMergeError(userMessage, controls, onAction)
            }
            1 -> {
                val controller = owner as DialRemoteController
                // The container takes the argument as its click listener and is emptied before
                // dial_control is inflated and attached to it, so running this again replaces the
                // panel instead of stacking copies.
                val layout = controller.mActivityView.findViewById<View>(R.id.cast_controls) as FrameLayout
                layout.setOnClickListener(arg as View.OnClickListener)
                layout.removeAllViews()
                val binding = DataBindingUtil.inflate<DialControlBinding>(LayoutInflater.from(layout.context),
                    R.layout.dial_control, layout, true, null) as DialControlBinding
                binding.forward.setOnClickListener(DialRemoteControllerClickListener(controller, 0))
                // Forward and rewind each get a click listener plus a long-touch repeat listener
                // on the main looper that triggers their seek action; pause gets only a click
                // listener.
                val listener = LongTouchRepeatListener(300L, 300L,
                    ThreadUtils.getMainLooper(), DialRemoteControllerShowSeekFfAction(controller))
                binding.forward.setOnTouchListener(listener)
                val rewindClick = DialRemoteControllerClickListener(controller, 1)
                val rewind: View = binding.rewind
                rewind.setOnClickListener(rewindClick)
                rewind.setOnTouchListener(LongTouchRepeatListener(300L, 300L, ThreadUtils.getMainLooper(),
                    DialRemoteControllerShowSeekRwAction(controller)))
                val pauseClick = DialRemoteControllerClickListener(controller, 2)
                binding.pause.setOnClickListener(pauseClick)
                // The entry animation runs only when the panel is hidden; an already visible panel
                // is just rebuilt. It starts 100 below its place and animates by -100, ending at
                // translation 0. Rotation is 0 and rotationBy(0) leaves it unchanged.
                if (!ViewUtils.isVisible(layout)) {
                    // Slide the remote control panel in from below
                    ViewUtils.setViewVisible(layout, true)
                    layout.setTranslationY(100f)
                    val rotation = 0f
                    layout.setRotation(rotation)
                    layout.clearAnimation()
                    layout.animate().translationYBy(-100f).rotationBy(rotation).setDuration(300L)
                }
            }
            2 -> {
                (owner as FragmentsTransitionManager.OnVersionInfoRetrieved).onVersionInfo(arg as VersionInfo)
            }
            else -> {
                val dialogsController = owner as DialogsControllerImpl
                val dialog: Dialog = arg as AlertDialog
                dialog.show()
                // The counter is post-incremented, so the tag is the value before the increment.
                // For example, counter 0 tags this dialog "0" and leaves the counter at 1.
                dialogsController.registerOpened(dialog, (dialogsController.mUntaggedDialogsCounter++).toString())
            }
        }
    }
}

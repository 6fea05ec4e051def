/*
 * A fullscreen dialog with a single left button that gets focus once the layout is shown.
 * bindLayout finds the button, stores it in leftBtn and forwards clicks to the listener that is
 * set at that moment. The Builder creates the dialog and returns itself so that its calls can be
 * chained.
 */
package ru.valvonex.client.tv.ui.components.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.utils.ViewUtils

class PlayerGuideDialog : FullscreenDialog() {
    override fun getRootLayoutId(): Int = R.layout.player_guide_dialog_root

    override fun bindLayout(view: View, context: Context, inflater: LayoutInflater) {
        val button = ViewUtils.findView<View>(view, R.id.left_button) as UiKitButton?
        leftBtn = button
        // The listener is read once here, so if leftBtnListener is changed after binding, clicks
        // still go to the old listener.
        val leftBtnListener = leftBtnListener
        if (button != null) {
            button.setOnClickListener({ v: View? -> leftBtnListener?.onClick(v) })
        }
        // Posting waits until the view is attached, so the focus request is not lost while layout
        // is still running.
        view.post { leftBtn?.requestFocus() }
    }

    class Builder(context: Context) : FullscreenDialog.Builder<PlayerGuideDialog>(context) {
        override fun createDialog(): PlayerGuideDialog = PlayerGuideDialog()

        override fun self(): FullscreenDialog.Builder<PlayerGuideDialog> {
            return this
        }
    }
}

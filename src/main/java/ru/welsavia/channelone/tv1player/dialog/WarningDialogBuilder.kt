/*
 * Builds a full-width dialog anchored to the bottom, using the snakebar layout to show the given
 * text and one button. A button click passes the dialog and this builder to onButtonClick, which
 * dismisses the dialog and then runs the callback from setOnClickButton. The callback is read at
 * click time, so setting it after build still takes effect.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ru.welsavia.channelone.tv1player.R

class WarningDialogBuilder(
    var context: Context,
    val text: String,
    val button: String
) {

    private var onClickButton: (() -> Unit)? = null

    fun build(): Dialog {
        val dialog = Dialog(context)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.snakebar_view, null) as LinearLayout

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)

        // The safe calls leave the text or the button unset if the layout lacks that id.
        view.findViewById<TextView>(R.id.text)?.text = text

        view.findViewById<Button>(R.id.button)?.let {
            it.text = button
            it.setOnClickListener { clicked ->
                onButtonClick(dialog, this, clicked)
            }
        }

        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the attributes back is what makes the window apply the width changed above.
        dialog.window?.attributes = dialog.window?.attributes

        return dialog
    }

    private fun onButtonClicked(dialog: Dialog) {
        dialog.dismiss()
        onClickButton?.invoke()
    }

    fun setOnClickButton(onClickButton: (() -> Unit)?): WarningDialogBuilder {
        this.onClickButton = onClickButton
        return this
    }

    companion object {
        /**
         * The button's click: ReplaysLambda5 hands the captured dialog and builder here.
         */
        @JvmStatic
        fun onButtonClick(dialog: Dialog, builder: WarningDialogBuilder, view: View) {
            builder.onButtonClicked(dialog)
        }
    }
}

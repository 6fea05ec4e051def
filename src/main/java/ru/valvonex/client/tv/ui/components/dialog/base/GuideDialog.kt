/*
 * Fullscreen dialog variant with its own root and content layouts, plus two four-value enums for
 * arrow and text placement. Its builder creates a GuideDialog through the base build path, then
 * clears the title and subtitle, so only the other builder fields (message, icon, buttons,
 * listeners) reach the dialog.
 */
package ru.valvonex.client.tv.ui.components.dialog.base

import ru.valvonex.client.R

import android.content.Context
import android.view.View

class GuideDialog : FullscreenDialog() {

    override fun getLayoutId(): Int {
        return R.layout.fr_dialog_guide
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fr_dialog_guide_root
    }

    override fun bindContent(content: View) {
        throw NullPointerException()
    }


    class Builder(
        context: Context
    ) : FullscreenDialog.Builder<GuideDialog>(context) {
        public override fun createDialog(): GuideDialog {
            return GuideDialog()
        }

        public override fun self(): FullscreenDialog.Builder<GuideDialog> {
            return this
        }

        override fun build(): FullscreenDialog {
            // The cast holds because super.build() obtains the dialog from the createDialog
            // override above.
            val dialog = super.build() as GuideDialog
            dialog.title = null
            dialog.subtitle = null
            return dialog
        }

    }


    enum class ArrowPosition {
        UP_LEFT,
        UP_RIGHT,
        DOWN_LEFT,
        DOWN_RIGHT
    }


    enum class TextPosition {
        LEFT,
        RIGHT,
        BELOW,
        ABOVE
    }

}

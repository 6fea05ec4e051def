/*
 * Shows a fullscreen dialog with the restore-password content layout and a subtitle line. Its
 * builder keeps the subtitle in its own mSubtitle field, and build(dialog) writes it onto the
 * dialog after the base build, so it replaces whatever the base builder copied. When the view is
 * created, bindContent lets the base class bind the shared views first, then looks up the subtitle
 * view again and sets the stored text.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.view.View

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog

class RestorePasswordDialog : FullscreenDialog() {
    override fun getLayoutId(): Int {
        return R.layout.fr_dialog_restore_password
    }

    override fun bindContent(view: View) {
        super.bindContent(view)
        subtitleTxt = view?.findViewById(R.id.sub_title)
        subtitleTxt?.text = subtitle
    }


    class Builder(context: Context) : FullscreenDialog.Builder<RestorePasswordDialog>(context) {

        @JvmField
        var mSubtitle: String? = null

        override fun setSubtitle(subtitle: String?): FullscreenDialog.Builder<RestorePasswordDialog> {
            mSubtitle = subtitle
            return self()
        }

        override fun setSubtitle(): FullscreenDialog.Builder<RestorePasswordDialog> {
            // The no-argument form loads the fixed restore-password info string into mSubtitle,
            // not into the base builder's subtitle.
            mSubtitle = context.resources.getString(R.string.authorization_restore_password_info)
            return self()
        }

        override fun createDialog(): RestorePasswordDialog {
            return RestorePasswordDialog()
        }

        override fun self(): FullscreenDialog.Builder<RestorePasswordDialog> {
            return this
        }

        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            val restoreDialog = dialog as RestorePasswordDialog
            super.build(restoreDialog)
            restoreDialog.subtitle = mSubtitle
            return restoreDialog
        }
    }

}

/*
 * A fullscreen dialog for removing an account that shows the user's uid and auth info.
 * Builder.build calls super.build first. It then sets the icon, the title, subtitle and message
 * from string resources, and the cancel button text. Finally it copies uid and authInfo onto the
 * dialog. bindContent lets super bind the content, then writes those two values into their text
 * views, so the fields must be set before the content is bound.
 */
package ru.valvonex.client.tv.ui.components.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog

class RemoveAccountDialog : FullscreenDialog() {
    /**
     * If the builder never sets a uid, the default 0 is shown as "0".
     */
    var uid: Long = 0
    var authInfo: String? = null

    override fun bindContent(view: View) {
        super.bindContent(view)
        view?.findViewById<TextView?>(R.id.uid_tv)?.text = uid.toString()
        // A null authInfo leaves that text view empty.
        view?.findViewById<TextView?>(R.id.auth_info_tv)?.text = authInfo
    }

    override fun getLayoutId(): Int = R.layout.remove_account_dialog_root

    class Builder(context: Context) : FullscreenDialog.Builder<RemoveAccountDialog>(context) {
        var supportEmail: String? = null
        var authInfo: String? = null
        var uid: Long = 0

        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            // A dialog of any other type throws ClassCastException here, and createDialog always
            // returns this type.
            val alertDialog = dialog as RemoveAccountDialog
            super.build(alertDialog)
            alertDialog.iconRes = R.drawable.ic_account_delete
            val context = this.context
            alertDialog.title = context.getString(R.string.remove_account_dialog_title)
            alertDialog.subtitle = context.getString(R.string.remove_account_dialog_message)
            // supportEmail fills the format argument of the message string. If it is null, Java
            // formatting turns it into "null".
            alertDialog.message = context.getString(R.string.remove_account_dialog_info, supportEmail)
            alertDialog.leftBtnText = context.getString(R.string.button_cancel)
            alertDialog.uid = uid
            alertDialog.authInfo = authInfo
            return alertDialog
        }

        override fun createDialog(): RemoveAccountDialog {
            return RemoveAccountDialog()
        }

        override fun self(): FullscreenDialog.Builder<RemoveAccountDialog> {
            return this
        }
    }
}

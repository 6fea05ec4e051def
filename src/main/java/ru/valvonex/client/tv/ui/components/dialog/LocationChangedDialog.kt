/*
 * Fullscreen dialog built from the location-changed content and root layouts; binding clears the
 * user mail text view, and the Builder creates this type and passes it to the base build.
 */
package ru.valvonex.client.tv.ui.components.dialog

import ru.valvonex.client.R

import android.content.Context
import android.view.View
import android.widget.TextView

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog
import ru.valvonex.utils.ViewUtils

class LocationChangedDialog : FullscreenDialog() {
    override fun bindContent(view: View) {
        super.bindContent(view)
        ViewUtils.findView<TextView>(view, R.id.dialog_location_changed_user_mail_txt)?.text = null
    }

    override fun getLayoutId(): Int = R.layout.dialog_content_location_changed
    override fun getRootLayoutId(): Int = R.layout.dialog_fullscreen_location_changed

    class Builder(context: Context) : FullscreenDialog.Builder<LocationChangedDialog>(context) {
        override fun createDialog(): LocationChangedDialog = LocationChangedDialog()
        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            // The cast throws if the builder is given any other FullscreenDialog subtype.
            val dialog = dialog as LocationChangedDialog
            super.build(dialog)
            return dialog
        }
    }
}

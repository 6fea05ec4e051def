/*
 * Declares a fullscreen dialog with its own layout and a builder that creates it. build casts its
 * argument to this type, so passing any other FullscreenDialog throws ClassCastException.
 */
package ru.valvonex.client.tv.ui.components.dialog

import android.content.Context

import ru.valvonex.client.R
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog

class RegistrationMotivationDialog : FullscreenDialog() {

    override fun getLayoutId(): Int = R.layout.dialog_registration_motivation

    class Builder(context: Context) : FullscreenDialog.Builder<RegistrationMotivationDialog>(context) {

        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            super.build(dialog as RegistrationMotivationDialog)
            return dialog
        }

        override fun self() = this

        override fun createDialog() = RegistrationMotivationDialog()
    }
}

/*
 * Declares a full-screen dialog that supplies only its own layout, plus a Builder that creates it
 * and returns the configured instance.
 */
package ru.valvonex.client.tv.ui.components.dialog.profilewatching

import ru.valvonex.client.R
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog

@StabilityInferred(parameters = 0)
class RemoveProfileDialog : FullscreenDialog() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_remove_profile
    }

    class Builder(
        context: Context,
    ) : FullscreenDialog.Builder<RemoveProfileDialog>(context) {

        /**
         * Lets the base builder configure the dialog, then returns that same instance, whatever
         * the base call returns.
         */
        override fun build(dialog: FullscreenDialog): FullscreenDialog {
            super.build(dialog)
            return dialog
        }

        override fun createDialog(): RemoveProfileDialog {
            return RemoveProfileDialog()
        }

        override fun self(): Builder {
            return this
        }
    }
}

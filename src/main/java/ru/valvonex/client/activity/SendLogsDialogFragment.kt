/*
 * Shows the send-logs settings screen in a title-less dialog, hosting SendLogsFragment in the
 * layout's container through the child fragment manager. Callers may set doOnAttach and doOnDetach
 * to react to the dialog joining and leaving its host. Both hooks are cleared after detach, so
 * they fire for one attach cycle and must be set again for reuse.
 */
package ru.valvonex.client.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.valvonex.client.R

class SendLogsDialogFragment : DialogFragment() {

    var doOnAttach: (() -> Unit)? = null
    var doOnDetach: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        doOnAttach?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_send_logs)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.send_logs_container, SendLogsFragment())
        transaction.commit()
        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        doOnDetach?.invoke()
        doOnDetach = null
        doOnAttach = null
    }

}

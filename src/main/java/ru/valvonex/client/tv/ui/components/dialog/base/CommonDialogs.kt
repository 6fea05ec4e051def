package ru.valvonex.client.tv.ui.components.dialog.base

import ru.valvonex.client.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import ru.valvonex.client.tv.domain.exception.ErrorBundle
import ru.valvonex.client.tv.ui.components.dialog.error.ErrorRetryDialog

object CommonDialogs {

    @JvmStatic
    fun showUpdateFirmwareDialog(activity: Activity) {
        // Plain FullscreenDialog with the default content layout.
        val builder = FullscreenDialog.Builder<FullscreenDialog>(activity)
        builder.iconRes = R.drawable.ic_warning
        builder
            .setTitle(R.string.alert_new_firmware)
            .setMessage(R.string.show_new_firmware_dialog)
            .setLeftButton(R.string.button_exit_app, null)
            .setRightButton(R.string.update) { activity.startActivity(Intent(Settings.ACTION_SETTINGS)) }
            .build()
            .show()
    }

    /**
     * One-button warning before a purchase (ChooseQualityFragment): the button carries buttonText
     * and runs listener.
     */
    @JvmStatic
    fun showBuyWarningDialog(
        context: Context?,
        iconRes: Int,
        title: String?,
        message: String?,
        listener: View.OnClickListener,
        buttonText: String
    ) {
        val builder = FullscreenDialog.Builder<FullscreenDialog>(context!!)
        builder.iconRes = iconRes
        builder.title = title
        builder.leftBtnText = buttonText
        builder.leftBtnListener = listener
        builder
            .setMessage(message)
            .build()
            .show()
    }

    /**
     * Error dialog with the error's code (MovieDetailFragment.showError). The left button runs
     * retry when one is given; without it the dialog only closes.
     */
    @JvmStatic
    fun showUnknownErrorWithRetry(
        context: Context?,
        error: ErrorBundle?,
        retry: Runnable?,
        cancelListener: OnCancelListener?
    ): FullscreenDialog? {
        val dialog = ErrorRetryDialog(context!!, error!!, retry?.let { r -> ErrorRetryDialog.OnRetryListener { r.run() } })
        dialog.onCancelListener = cancelListener
        return dialog.show()
    }

    /**
     * Notice before a sign-in by phone call (AuthPolicyFragment): the title and one button, which
     * runs onContinue.
     */
    @JvmStatic
    fun showPhoneNumberDialog(context: Context?, onContinue: () -> Unit) {
        FullscreenDialog.Builder<FullscreenDialog>(context!!)
            .setTitle(R.string.auth_phone_number_title)
            .setLeftButton(R.string.auth_phone_number_action_title) { onContinue() }
            .build()
            .show()
    }
}

package ru.valvonex.client.tv.ui.components.dialog.base

import ru.valvonex.client.R

import android.app.Activity
import android.content.Intent
import android.provider.Settings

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
}

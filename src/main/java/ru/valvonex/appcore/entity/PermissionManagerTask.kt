/*
 * Runs one of two unrelated jobs chosen by classId, casting target, first and second to what that
 * job needs. Id 0 is the record-audio request: target is the PermissionManager, first the granted
 * Runnable and second the deniedForever one. Any other id confirms the email through the
 * ConfirmEmailInformerController in target and logs the click, passing first to the popup
 * descriptor and second to the button descriptor.
 */
package ru.valvonex.appcore.entity

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ru.valvonex.rocket.RocketUiFactory

internal class PermissionManagerTask(
    private val classId: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                // A value of the wrong type in target or first throws ClassCastException here.
                val manager = target as PermissionManager
                val granted = first as Runnable
                if (ContextCompat.checkSelfPermission(manager.mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    granted.run()
                } else {
                    val requestId = PermissionManager.getRandomRequestCode()
                    val permissionsToRequest = arrayOf(Manifest.permission.RECORD_AUDIO)
                    // The denied slot is null, so a plain refusal runs nothing and only "don't ask
                    // again" runs second.
                    manager.showRequestPermissionsDialog(
                        requestId,
                        granted,
                        null,
                        second as Runnable?
                    ) { ActivityCompat.requestPermissions(manager.mActivity, permissionsToRequest, requestId) }
                }
            }
            else -> {
                val controller = target as ConfirmEmailInformerController
                controller.confirmEmail()
                controller.mConfirmEmailRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton("send_email", second as String?),
                    RocketUiFactory.generalPopup("confirm_email_popup", first as String?)
                )
            }
        }
    }

}

/*
 * Runs one step of the notification-permission flow, chosen by classId: 0 starts the
 * POST_NOTIFICATIONS request, and 1 or any other value reports its outcome for from. Step 0 stores
 * copies of this class with ids 1 and 2 as the granted and denied actions. PermissionManager's
 * result listener runs one of them once the user answers.
 */
package ru.valvonex.appcore.entity

import android.Manifest
import androidx.core.app.ActivityCompat
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.rocket.RocketBaseEvent

internal class PermissionManagerAction(
    private val manager: PermissionManager,
    private val from: NotificationPermissionCalledFrom,
    private val classId: Int
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                // The new code is 0 to 999 and is kept in the shared mRequestCode, which the
                // storage requests also read and onActivityResult compares against.
                manager.mRequestCode = PermissionManager.getRandomRequestCode()
                // No denied-forever action is stored, so a "don't ask again" answer reports
                // nothing; only a plain refusal reaches id 2.
                manager.showRequestPermissionsDialog(
                    manager.mRequestCode,
                    PermissionManagerAction(manager, from, 1),
                    PermissionManagerAction(manager, from, 2),
                    null,
                ) {
                    ActivityCompat.requestPermissions(
                        manager.mActivity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        manager.mRequestCode,
                    )
                }
            }
            1 -> {
                val details = RocketBaseEvent.Details().apply { put("request_source", from.from) }
                manager.mSystemNotificationRocket.rocket.notificationInternalEvent(details, "push_token_request", true)
            }
            else -> {
                val details = RocketBaseEvent.Details().apply { put("request_source", from.from) }
                manager.mSystemNotificationRocket.rocket.notificationInternalEvent(details, "push_token_request", false)
            }
        }
    }

}

/*
 * Handles a dialog button by classId: 0 opens login in the navigator context, 1 opens login in the
 * cast context through the dialogs controller's navigator, and other ids open the system
 * app-details settings for this app's package.
 */
package ru.valvonex.client.appcore.entity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory

class NavigatorImplLambda32(val target: Any, val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> (target as NavigatorImpl).showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_NAVIGATOR))
            1 -> (target as DialogsControllerImpl).mNavigator.showLogin(LoginInitDataFactory.create(NavigationContext.LOGIN_FROM_CAST))
            else -> {
                val appSettings = Intent()
                appSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                appSettings.setData(Uri.fromParts("package", (target as DialogsControllerImpl).mActivity.getPackageName(), null as String?))
                // A failing startActivity, for example when no activity handles the settings
                // intent, is caught and ignored, so the click then has no effect.
                try {
                    (target as DialogsControllerImpl).mActivity.startActivity(appSettings)
                } catch (e: Exception) {
                }
            }
        }
    }
}

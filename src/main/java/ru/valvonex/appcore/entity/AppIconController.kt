/*
 * Switches the launcher icon by enabling one activity alias per IconType and disabling all the
 * others, and remembers the choice in preferences.
 */
package ru.valvonex.appcore.entity

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.models.IconType
import ru.valvonex.tools.PreferencesManager

@Singleton
class AppIconController @Inject constructor(
    val mContext: Context,
    val mPreferencesManager: PreferencesManager,
) {

    fun setIcon(iconType: IconType, isRedesign: Boolean) {
        if (isRedesign) {
            // In redesign mode a repeated choice is skipped. The stored name defaults to APPICON,
            // and valueOf throws if the stored text names no IconType constant.
            val selectedIconType = IconType.valueOf(
                mPreferencesManager.get(
                    PREF_SELECTED_APPLICATION_ICON,
                    "APPICON"
                ) ?: "APPICON"
            )
            if (iconType == selectedIconType) return
        }
        // Outside redesign mode the choice is always saved and applied again, even when it has not
        // changed.
        mPreferencesManager.put(PREF_SELECTED_APPLICATION_ICON, iconType.name)

        val pm = mContext.packageManager
        // Every IconType gets an explicit state, so only the alias named by iconType ends up
        // enabled. DONT_KILL_APP keeps the running process alive through the change.
        for (iconTypeItem in IconType.values()){
            val newState =
                if (iconTypeItem == iconType) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            pm.setComponentEnabledSetting(
                ComponentName(
                    mContext.packageName,
                    "ru.valvonex.client." + iconTypeItem.activityAliasName
                ),
                newState, PackageManager.DONT_KILL_APP
            )
        }
    }

    companion object {
        private const val PREF_SELECTED_APPLICATION_ICON = "PREF_SELECTED_APPLICATION_ICON"
    }
}

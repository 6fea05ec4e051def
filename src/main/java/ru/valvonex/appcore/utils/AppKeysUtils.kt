/*
 * Builds app key sets for mobile devices, picking a tablet or phone variant by screen size; one
 * method returns the standard keys and the other the TurkDizi keys.
 */
package ru.valvonex.appcore.utils

import android.content.Context
import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.client.utils.PlatformUtils
import ru.valvonex.utils.ScreenUtils

object AppKeysUtils {
    @JvmStatic
    fun getDefaultKeys(context: Context): AppKeysInfo = AppKeysInfo {
        PlatformUtils.isTv
        if (ScreenUtils.smallestSide600dp(context)) tablet { AppKeysInfo.Mobile.Tablet.Instance }
        else phone { AppKeysInfo.Mobile.Phone.Instance }
    }

    @JvmStatic
    fun getTurkDiziKeys(context: Context): AppKeysInfo = AppKeysInfo {
        PlatformUtils.isTv
        // Uses the same screen test as getDefaultKeys, so only the chosen key instances differ.
        if (ScreenUtils.smallestSide600dp(context)) tablet { AppKeysInfo.Mobile.Tablet.TurkDizi }
        else phone { AppKeysInfo.Mobile.Phone.TurkDizi }
    }
}

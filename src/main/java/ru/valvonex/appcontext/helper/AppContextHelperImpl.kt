/*
 * Reports whether an app is installed by asking the package manager for that package's info.
 */
package ru.valvonex.appcontext.helper

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

internal class AppContextHelperImpl(val context: Context) : AppContextHelper {

    override fun isAppInstalled(packageName: String): Boolean {
        val packageManager = context.packageManager
        try {
            // Flag 0 asks for no extra info; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.i(
                "AppContextHelperImpl",
                "error when check isAppInstalled, packageName = $packageName, error = $e"
            )
        }
        return false
    }
}

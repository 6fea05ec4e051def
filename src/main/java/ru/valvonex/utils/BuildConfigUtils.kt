package ru.valvonex.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import ru.valvonex.client.R

/**
 * The app's build facts: its package info, version name and code as shown to the user, and the
 * build time the application sets at start.
 */
object BuildConfigUtils {
    /** Build time in ms, set by the application at start; 0 until then. */
    @JvmField
    @Volatile
    var sBuildDate: Long = 0L

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    /** "1.2.3 (456)": the version name and code. */
    @JvmStatic
    fun getVersionNameAndCodeWithoutTitle(context: Context): String {
        val packageInfo = getPackageInfo(context)
        @Suppress("DEPRECATION")
        return "${packageInfo.versionName} (${packageInfo.versionCode})"
    }

    /** Whether the app is drawn edge to edge: Android enforces it from API 35 on (as TvChannelScreen pads for it). */
    @JvmStatic
    fun isEdgeToEdge(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    /** The version name and code under the version title, as the settings and help screens show it. */
    @JvmStatic
    fun getVersionNameAndCode(context: Context): String =
        context.getString(R.string.app_version_name_and_code, getVersionNameAndCodeWithoutTitle(context))
}

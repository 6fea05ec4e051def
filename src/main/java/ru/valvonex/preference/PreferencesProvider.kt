/*
 * Opens the default, package-named and user SharedPreferences files and wraps each in a
 * PreferenceSource. Every call builds a fresh source with its own editor and an empty cache.
 */
package ru.valvonex.preference

import android.content.Context
import android.preference.PreferenceManager

internal class PreferencesProvider(val context: Context) {

    fun getDefaultSource(): PreferenceSource = sourceOf(PreferenceManager.getDefaultSharedPreferences(context))

    fun getBaseSource(packageName: String): PreferenceSource =
        sourceOf(context.getSharedPreferences(packageName, Context.MODE_PRIVATE))

    /**
     * The file name is the package name plus "_user", so package a.b uses file a.b_user.
     */
    fun getUserSource(): PreferenceSource =
        sourceOf(context.getSharedPreferences(context.packageName + "_user", Context.MODE_PRIVATE))

    private fun sourceOf(preferences: android.content.SharedPreferences) =
        PreferenceSource(preferences, preferences.edit())
}

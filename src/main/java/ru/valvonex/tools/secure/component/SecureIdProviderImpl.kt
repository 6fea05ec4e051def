package ru.valvonex.tools.secure.component

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import ru.valvonex.tools.SecureIdProvider

/**
 * Reads the device's ANDROID_ID once, when built, and publishes it as SecureIdProvider.sAndroidId
 * (a missing id becomes the text "null", as the application's own read gives).
 */
class SecureIdProviderImpl(context: Context) {

    @SuppressLint("HardwareIds")
    val androidId: String = "" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    init {
        SecureIdProvider.sAndroidId = androidId
    }
}

/*
 * Builds a user-agent string on the first provide call and caches it in a public field, so later
 * calls return the stored value. Assigning the field beforehand replaces the built string. The
 * built string joins a fixed prefix with the app version, the build version code and name, the
 * Android SDK level and release, and the device brand, manufacturer, model, device and product,
 * all separated by underscores.
 */
package ru.valvonex.utils

import android.os.Build

import ru.valvonex.buildconfig.BuildConfigComponentHolder
import ru.valvonex.client.di.blockingGet
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.SimpleProvider

object UserAgentProvider : SimpleProvider<String> {

    @JvmField
    var userAgent: String? = null

    override fun provide(): String {
        // The string is built only while the field is null; any assigned value is returned as is.
        return userAgent ?: run {
            val buildConfigProvider = BuildConfigComponentHolder.blockingGet().buildConfigProvider
            val appVersion = AppConfiguration.appVersion
            "MovieAndroid" +
                    "_mobile" +
                    "_release" +
                    "_1778683030573" +
                    "_" + appVersion +
                    "_" + buildConfigProvider.versionCode +
                    "_" + buildConfigProvider.versionName +
                    "_" + Build.VERSION.SDK_INT +
                    "_" + Build.VERSION.RELEASE +
                    "_" + BrandModelProvider.getBrand() +
                    "_" + BrandModelProvider.getManufacturer() +
                    "_" + BrandModelProvider.getModel() +
                    "_" + BrandModelProvider.device +
                    "_" + BrandModelProvider.product
        }.also {
            userAgent = it
        }
    }
}

/*
 * Keeps one IMA SDK factory and its settings for the whole process. initialize() must run before
 * either getter, and the getters throw IllegalStateException until it has. initialize() is
 * synchronized and does nothing once it has succeeded, so the settings from the first successful
 * call stay in force. Those settings use the language code "ru", do not auto-play ad breaks and
 * turn debug mode off. They also allow zero redirects when NskConfiguration.isDenyWrapper()
 * returns true.
 */
package nsk.ads.sdk.library.adsmanagment.loader

import android.content.Context

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

import nsk.ads.sdk.library.configurator.NskConfiguration

object ImaSdkManager {

    private var mSdkFactory: ImaSdkFactory? = null
  
    private var mSdkSettings: ImaSdkSettings? = null
    private var initialized = false

    @Synchronized
    fun initialize(context: Context) {
        if (initialized) return

        val sdkFactory = ImaSdkFactory.getInstance()
        val sdkSettings = sdkFactory.createImaSdkSettings()
        sdkSettings.language = "ru" // Язык по умолчанию
        sdkSettings.isAutoPlayAdBreaks = false
        sdkSettings.isDebugMode = false
        if (NskConfiguration.isDenyWrapper()) {
            sdkSettings.maxRedirects = 0
        }

        // The SDK is given the application context, not the context that was passed in.
        sdkFactory.initialize(context.applicationContext, sdkSettings)

        mSdkFactory = sdkFactory
        mSdkSettings = sdkSettings
        // The flag is set only after both fields are stored. If factory initialization throws, the
        // manager stays uninitialized and a later call tries again.
        initialized = true
    }

    private fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("ImaSdkManager not initialized. Call initialize() first.")
        }
    }

    fun getSdkFactory(): ImaSdkFactory {
        checkInitialized()
        return mSdkFactory
            ?: throw IllegalStateException("ImaSdkFactory is null after initialization. This should not happen.")
    }

    fun getSdkSettings(): ImaSdkSettings {
        checkInitialized()
        return mSdkSettings
            ?: throw IllegalStateException("ImaSdkSettings is null after initialization. This should not happen.")
    }
}

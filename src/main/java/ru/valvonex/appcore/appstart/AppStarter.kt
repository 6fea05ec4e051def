/*
 * Holds the WhoAmI and VersionInfo captured at startup and a runner that delivers the
 * app-keys-initialized callback to listeners. storeVersionInfo both updates the held version info
 * and saves it to the cache as JSON.
 */
package ru.valvonex.appcore.appstart

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.tools.AwaitingResultRunner
import ru.valvonex.tools.ICache
import ru.valvonex.utils.Assert

class AppStarter {

    var startedWhoAmI: WhoAmI? = null
    var startedVersionInfo: VersionInfo? = null
    val appKeysInitializedRunner: AwaitingResultRunner<AppKeysInitializedListener, Any?> = AwaitingResultRunner { listener, _ ->
        listener.onAppKeysInitialized()
    }

    interface AppKeysInitializedListener {
        fun onAppKeysInitialized()
    }

    fun storeVersionInfo(appVersion: Int, storedVersionInfo: VersionInfo, cache: ICache) {
        // The info becomes the started version only when the version matches the WhoAmI's
        // actual_app_version. With an actual version of 120, an appVersion of 120 sets it and 119
        // leaves it unchanged.
        if (startedWhoAmI != null && appVersion == startedWhoAmI!!.actual_app_version) startedVersionInfo =
            storedVersionInfo

        if (storedVersionInfo.parameters == null) {
            Assert.fail("versionInfo.parameters == null, will not store")
        } else {
            // Saved under a key ending in the version, for example last_version_info_string120.
            // The null-parameters branch saves nothing, but the assignment above may already have
            // run.
            cache.saveObject(
                Jsoner.toString(storedVersionInfo),
                String::class.java, "last_version_info_string$appVersion"
            )
            AppConfiguration.isNewVersionCode = true
        }
    }
}

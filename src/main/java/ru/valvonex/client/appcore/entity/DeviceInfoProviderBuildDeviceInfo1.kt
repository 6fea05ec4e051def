/*
 * Rx BiFunction that casts its untyped arguments to WhoAmI and VersionData and builds the
 * device-info rows through the provider.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.BiFunction

import ru.valvonex.models.WhoAmI
import ru.valvonex.models.version.VersionData

internal class DeviceInfoProviderBuildDeviceInfo1(
    private val provider: DeviceInfoProvider,
    private val isNeedToSaveToLog: Boolean,
): BiFunction<Any, Any, Any> {

    /**
     * An argument of the wrong type throws ClassCastException. Only the second element of
     * VersionData is passed on.
     */
    override fun apply(whoAmI: Any, versionData: Any): Any {
        return provider.generateDeviceInfo(
            isNeedToSaveToLog,
            whoAmI as WhoAmI,
            (versionData as VersionData).second
        )
    }
}

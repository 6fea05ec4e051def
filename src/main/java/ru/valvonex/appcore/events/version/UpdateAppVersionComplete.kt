/*
 * Defines an UPDATE_APP_VERSION event whose data is a Pair: the original AppKeysInfo and the
 * VersionInfo Result, which may be a success or a failure.
 */
package ru.valvonex.appcore.events.version

import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent
import ru.valvonex.models.VersionInfo

class UpdateAppVersionComplete(
    originalInfo: AppKeysInfo,
    result: Result<VersionInfo>
) : SimpleDataEvent<Pair<AppKeysInfo, Result<VersionInfo>>>(
    AppStatesGraph.Type.UPDATE_APP_VERSION,
    Pair(originalInfo, result)
)

/*
 * Ignores the removal response and emits the version data captured at construction instead.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

internal class WatchHistoryKeepVersion(private val versionInfoPair: VersionData) :
    Function<Any, VersionData> {
    override fun apply(t: Any) = versionInfoPair
}

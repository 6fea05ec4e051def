package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

/**
 * Ignores the removal response; downstream always gets the captured VersionData.
 */
internal class WatchLaterKeepVersion(private val versionInfoPair: VersionData) : Function<Any, Any> {
    override fun apply(o: Any): Any = versionInfoPair
    // чтобы потом не грузить версию заново, оставим ее на месте.
}

/*
 * Maps version data to the V2 button request for a compilation, using the requester held by
 * HomerContentCardButtonsV2Repository. Its input and output are typed Any, so the result's type is
 * not checked here.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

internal class HomerCompilationButtonsFunction(
    private val repository: HomerContentCardButtonsV2Repository,
    private val compilationId: Int,
) : Function<Any, Any> {

    @Throws(Exception::class)
    override fun apply(versionData: Any): Any {
        val versionInfo = (versionData as VersionData).first
        return repository.homerPiviRequesterV2.getButtonsForCompilation(versionInfo, compilationId)
    }
}

/*
 * Maps version data to a request for the user's collection preferences, with VersionData.first as
 * the version id. The interactor's loadVerimatrixCollectionUserPreferences runs it for each
 * emitted version.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

internal class VersionDataCollectionPreferencesFunction(
    interactor: CopyChildVerimatrixSettingsInteractor,
) : Function<Any, Any> {
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor

    @Throws(Throwable::class)
    override fun apply(versionData: Any): Any {
        val versionId: Int = (versionData as VersionData).first
        return interactor.mContentRepository.getCollectionUserPreferences(versionId)
    }
}

/*
 * Replaces the user's collection preferences for a version with the captured collections. The
 * current preferences are fetched with VersionData.first as the version id and deleted first.
 * AddCollectionsFunction then adds the captured ones, but only if the delete step emitted true.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.version.VersionData

internal class CollectionUserPreferencesFunction(
    interactor: CopyChildVerimatrixSettingsInteractor,
    result: RequestResult<Array<CollectionInfo>>,
) : Function<Any, Any> {
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor
    private val result: RequestResult<Array<CollectionInfo>> = result

    @Throws(Throwable::class)
    override fun apply(versionData: Any): Any {
        val versionId: Int = (versionData as VersionData).first
        return interactor.mContentRepository.getCollectionUserPreferences(versionId)
            .flatMap(DeleteCollectionsFunction(interactor))
            .flatMap(AddCollectionsFunction(result, interactor))
    }
}

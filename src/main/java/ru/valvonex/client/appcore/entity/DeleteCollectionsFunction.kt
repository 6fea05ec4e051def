/*
 * Removes each collection in a preferences reply from the user's preferences and emits the outcome
 * as a Boolean, which AddCollectionsFunction then checks. A null payload emits false, and that
 * stops the later add. An empty list emits true, because there is nothing to delete.
 * DeleteCollectionsResultMapper reduces the server's reply.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CollectionInfo

internal class DeleteCollectionsFunction(
    interactor: CopyChildVerimatrixSettingsInteractor,
) : Function<Any, Any> {
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor

    @Throws(Throwable::class)
    override fun apply(collectionsRes: Any): Any {
        val collections: Array<CollectionInfo>? = (collectionsRes as RequestResult<Array<CollectionInfo>>).get()
        return if (collections != null) {
            val collIds: MutableList<Int> = ArrayList(collections.size)
            for (coll in collections) {
                collIds.add(coll.id)
            }
            if (collIds.isNotEmpty()) {
                interactor.mUserRepository.deleteCollectionsFromUserPreferences(collIds.toIntArray()).map(DeleteCollectionsResultMapper)
            } else Observable.just<Boolean>(true)
        } else Observable.just<Boolean>(false)
    }
}

/*
 * Adds the collections held in a captured request result to the user's preferences, but only after
 * an earlier step has reported success. The upstream Boolean picks the branch. A non-empty id list
 * goes to the user repository, and AddCollectionsResultMapper reduces that reply to a Boolean, so
 * every path emits an Observable of Boolean.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.CollectionInfo

internal class AddCollectionsFunction(
    result: RequestResult<Array<CollectionInfo>>,
    interactor: CopyChildVerimatrixSettingsInteractor,
) : Function<Any, Any> {
    private val result: RequestResult<Array<CollectionInfo>> = result
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor

    @Throws(Throwable::class)
    override fun apply(result: Any): Any {
        // The input must be a Boolean or the cast throws ClassCastException; false skips the add
        // and emits false.
        return if ((result as Boolean)) {
            val collections: Array<CollectionInfo>? = this.result.get()
            val collIds: MutableList<Int>? = if (collections != null) {
                val collCur: MutableList<Int> = ArrayList(collections.size)
                for (coll in collections) {
                    collCur.add(coll.id)
                }
                collCur
            } else null
            // A null or empty id list means there is nothing to add and yields true; for example,
            // an empty collections array gives Observable.just(true).
            if (collIds != null && !collIds.isEmpty()) {
                interactor.mUserRepository.addCollectionsToUserPreferences(collIds.toIntArray()).map(AddCollectionsResultMapper)
            } else Observable.just<Boolean>(true)
        } else Observable.just<Boolean>(false)
    }
}

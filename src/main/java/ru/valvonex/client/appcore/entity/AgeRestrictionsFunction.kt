/*
 * Applies a chosen age restriction if the server's list of restrictions contains its id; otherwise
 * it deletes the profile's age restriction. A null list emits false. After a send,
 * SetAgeRestrictionFunction stores the id on the active profile and saves the user only when the
 * reply is a success.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.AgeRestriction

internal class AgeRestrictionsFunction(
    ageRestrictionId: Int,
    interactor: CopyChildVerimatrixSettingsInteractor,
) : Function<Any, Any> {
    private val ageRestrictionId: Int = ageRestrictionId
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor

    @Throws(Throwable::class)
    override fun apply(ageRestrictionsRes: Any): Any {
        val ageRestrictions: Array<AgeRestriction>? = (ageRestrictionsRes as RequestResult<Array<AgeRestriction>>).get()
        return if (ageRestrictions != null) {
            val restrictionIds: MutableList<Int> = ArrayList(ageRestrictions.size)
            for (restriction in ageRestrictions) {
                restrictionIds.add(restriction.id)
            }
            // indexOf returns -1 when the id is absent, so id 5 against ids [1, 3] falls through
            // to deleteAgeRestriction.
            val idIndex: Int = restrictionIds.indexOf(ageRestrictionId)
            return if (idIndex >= 0) {
                interactor.mProfilesRepository.sendAgeRestriction(ageRestrictionId, "")
                    .flatMap<Any?> { SetAgeRestrictionFunction(interactor, ageRestrictionId).apply(it!!) as Observable<Any?> }
            } else interactor.mProfilesRepository.deleteAgeRestriction()
        } else Observable.just<Boolean>(false)
    }
}

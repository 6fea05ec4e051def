/*
 * Handles the reply to an age-restriction send. Only a SuccessResult makes it write the id to the
 * current user's active profile, save that user and emit true. Any other reply leaves local state
 * unchanged and emits false, so the local profile changes only when the server accepted the value.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.result.SuccessResult

internal class SetAgeRestrictionFunction(
    interactor: CopyChildVerimatrixSettingsInteractor,
    ageRestrictionId: Int,
) : Function<Any, Any> {
    private val interactor: CopyChildVerimatrixSettingsInteractor = interactor
    private val ageRestrictionId: Int = ageRestrictionId

    @Throws(Throwable::class)
    override fun apply(actionRes: Any): Any {
        return if ((actionRes is SuccessResult<*>)) {
            val activeProfile = interactor.mUserController.getCurrentUser().getActiveProfile()
            activeProfile.properties.age_restriction_id = ageRestrictionId
            interactor.mUserController.saveUserIfNeed(interactor.mUserController.getCurrentUser())
            Observable.just<Boolean>(true)
        } else Observable.just<Boolean>(false)
    }
}

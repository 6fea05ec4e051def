/*
 * After a successful save (true), sets the current user's active profile gender to gender.value,
 * saves the current user and emits true. A false input emits false and leaves the user untouched.
 */
package ru.valvonex.client.profilewatching

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.constants.Constants

internal class ProfilesControllerSaveGender(private val controller: ProfilesController, private val gender: Constants.GENDER) : Function<Boolean, Observable<Boolean>> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): Observable<Boolean> {
        when {
            t -> controller.mUserController.currentUser!!.activeProfile!!.gender = gender.value
            else -> return Observable.just(false)
        }
        controller.mUserController.saveUserIfNeed(controller.mUserController.currentUser)
        return Observable.just(true)
    }
}

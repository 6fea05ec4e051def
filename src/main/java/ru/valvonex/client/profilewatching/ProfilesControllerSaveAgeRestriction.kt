/*
 * Stream step run after a save request: a true input writes ageRestriction into a profile's
 * properties and saves the current user, and a false input emits false with nothing changed. With
 * an explicit profile, the user is saved only if the current user still holds a profile with that
 * id. Without one, the active profile of user is changed only when user is the current user. A
 * true input yields true even when nothing was saved.
 */
package ru.valvonex.client.profilewatching

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.logging.L
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User

internal class ProfilesControllerSaveAgeRestriction(
    private val profile: Profile?,
    private val ageRestriction: Int,
    private val controller: ProfilesController,
    private val user: User,
) : Function<Boolean, Observable<Boolean>> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): Observable<Boolean> {
        when {
            t -> {
                when {
                    profile != null -> {
                        profile.properties.age_restriction_id = ageRestriction
                        when {
                            controller.mUserController.currentUser!!.getProfileById(profile.id) != null ->
                                controller.mUserController.saveUserIfNeed(controller.mUserController.currentUser)
                            else -> L.d("User have been changed or profile is not available")
                        }
                    }
                    else -> {
                        val activeUserId = controller.mUserController.currentUser!!.id
                        when {
                            activeUserId == user.id -> {
                                val activeProfile = user.activeProfile
                                // Requires user to have an active profile; !! throws otherwise.
                                activeProfile!!.properties.age_restriction_id = ageRestriction
                                controller.mUserController.saveUserIfNeed(controller.mUserController.currentUser)
                            }
                            else -> L.d("User have been changed")
                        }
                    }
                }
                return Observable.just(true)
            }
            else -> return Observable.just(false)
        }
    }
}

/*
 * Ignores its boolean input. When user is still the current user, it logs the active profile in
 * again with the master session through ProfilesController.loginProfile and emits true once that
 * emits; otherwise it logs and emits false.
 */
package ru.valvonex.client.profilewatching

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.logging.L
import ru.valvonex.models.user.User

internal class ProfilesControllerSaveProfileSettingsWithoutAvatar(
    private val controller: ProfilesController,
    private val user: User,
) : Function<Boolean, Observable<*>> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): Observable<*> {
        val activeUserId = controller.mUserController.currentUser!!.id
        return if (activeUserId == user.id) {
            val masterSession = user.masterSession
            controller.loginProfile(user.activeProfileId, masterSession).map { true }
        } else {
            L.d("User have been changed or profile is not available")
            Observable.just(false)
        }
    }
}

/*
 * Supplies session tokens and an age restriction id to callers that suspend until the user
 * controller can provide them. Each method reads the controller's current user first. If the value
 * is missing, it waits on the controller's event flow for the first UserUpdatedEvent whose user is
 * still the current one.
 */
package ru.valvonex.client.appcore.entity

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import ru.valvonex.auth.UserControllerImpl
import ru.valvonex.auth.di.UserControllerComponent
import ru.valvonex.auth.di.UserControllerComponentHolder
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.client.di.blockingGet
import ru.valvonex.mapi.AsyncAgeRestrictionProvider
import ru.valvonex.mapi.AsyncUserSessionProvider

class RequesterUserAwaiter : AsyncUserSessionProvider, AsyncAgeRestrictionProvider {
    private fun userController(): UserControllerImpl {
        // Looked up on every call rather than cached, so each access goes through the holder
        // again.
        val controllerComponent: UserControllerComponent = UserControllerComponentHolder.blockingGet()
        return controllerComponent.controller
    }

    /**
     * A null or empty master session falls through to waiting. The identity check drops events for
     * users that are no longer current, and first() resumes with the first non-null master
     * session.
     */
    override suspend fun awaitForMasterSession(): String {
        return userController().currentUserNow
            ?.masterSession
            ?.takeIf { it.isNotEmpty() }
            ?: userController()._userEvents
                .filterIsInstance<UserUpdatedEvent>()
                .map { it.user }
                .filter { it === userController().currentUserNow }
                .filter { it!!.masterSession != null }
                .map { it!!.masterSession }
                .first()
    }

    /**
     * Follows the same steps as awaitForMasterSession, using the session field.
     */
    override suspend fun awaitForSession(): String {
        return userController().currentUserNow
            ?.session
            ?.takeIf { it.isNotEmpty() }
            ?: userController()._userEvents
                .filterIsInstance<UserUpdatedEvent>()
                .map { it.user }
                .filter { it === userController().currentUserNow }
                .filter { it!!.session != null }
                .map { it!!.session }
                .first()
    }

    /**
     * Unlike the session methods, any event for the current user ends the wait, even when the
     * result falls back to -1.
     */
    override suspend fun provideId(): Int {
        // A known user without an active profile or properties yields -1 instead of waiting
        return userController().currentUserNow
            ?.let { it.activeProfile?.properties?.age_restriction_id ?: -1 }
            ?: userController()._userEvents
                .filterIsInstance<UserUpdatedEvent>()
                .map { it.user }
                .filter { it === userController().currentUserNow }
                .map { it!!.activeProfile?.properties?.age_restriction_id ?: -1 }
                .first()
    }
}

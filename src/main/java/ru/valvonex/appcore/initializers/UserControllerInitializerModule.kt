/*
 * Passes UserController callbacks on to AppStatesGraph through a listener that is installed once,
 * when the singleton is constructed.
 */
package ru.valvonex.appcore.initializers

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.auth.UserController
import ru.valvonex.models.user.User

@Singleton
class UserControllerInitializerModule @Inject constructor(
    userController: UserController,
    appStatesGraph: AppStatesGraph,
) {
    init {
        // User updates are wrapped in a UserUpdatedEvent, and other events are forwarded as given,
        // so both callbacks end in appStatesGraph.notifyEvent.
        userController.setUserEventsListener(object : UserController.UserEventsListener {
            override fun userUpdated(user: User) {
                appStatesGraph.notifyEvent(UserUpdatedEvent(user))
            }

            override fun notifyEvent(event: AppStatesGraph.StateEvent<*>) {
                appStatesGraph.notifyEvent(event)
            }
        })
    }
}

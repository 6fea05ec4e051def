/*
 * Exposes a UserController's userEvents flow to Java callers as RxJava 3 Observables, each
 * filtering to one event type, collected only on subscription.
 */
package ru.valvonex.auth

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.auth.events.UserEvent
import ru.valvonex.auth.events.UserEventBase
import ru.valvonex.auth.events.UserUpdatedEvent
import ru.valvonex.models.user.User

object JavaCompatibility {
    @JvmStatic
    fun userEventsObservable(controller: UserController): Observable<UserEventBase<User>> {
        // Generics are erased at runtime, so the filter checks only the raw type and the cast to
        // UserEventBase<User> is unchecked.
        return controller.userEvents
                .filter { it is UserEventBase<*> }
                .map { it as UserEventBase<User> }
                .asObservable()
    }

    @JvmStatic
    fun userEventsOfTypeObservable(controller: UserController): Observable<UserEvent> {
        // Events other than UserUpdatedEvent are silently dropped.
        return controller.userEvents
                .filter { UserUpdatedEvent::class.java.isInstance(it) }
                .map { it as UserEvent }
                .asObservable()
    }
}

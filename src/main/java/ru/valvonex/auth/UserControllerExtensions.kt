package ru.valvonex.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import ru.valvonex.auth.events.ProfilesEvent
import ru.valvonex.auth.events.UserEvent

/**
 * Оставляет в потоке нотификаций только события профилей типа [T]
 */
public inline fun <reified T : ProfilesEvent> Flow<*>.profilesEventsOfType(): Flow<T> {
    // Null notifications and other event kinds are dropped, because null is never an instance of
    // T.
    return this.filterIsInstance<T>()
}

/**
 * Оставляет в потоке нотификаций только события пользователя типа [T]
 */
public inline fun <reified T : UserEvent> Flow<*>.userEventsOfType(): Flow<T> {
    return this.filterIsInstance<T>()
}

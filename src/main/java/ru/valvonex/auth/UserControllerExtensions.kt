package ru.valvonex.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Оставляет в потоке нотификаций только события типа [T]
 */
public inline fun <reified T : IUserControllerNotification.ProfilesChanged> Flow<IUserControllerNotification?>.profilesEventsOfType(): Flow<T> {
    // Null notifications and other event kinds are dropped, because null is never an instance of
    // T.
    return this.filterIsInstance<T>()
}

/**
 * Аналогично [profilesEventsOfType]
 */
public inline fun <reified T : IUserControllerNotification.UserChanged> Flow<IUserControllerNotification?>.userEventsOfType(): Flow<T> {
    return this.filterIsInstance<T>()
}

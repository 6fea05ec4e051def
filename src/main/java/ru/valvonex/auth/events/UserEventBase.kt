package ru.valvonex.auth.events

/**
 * Базовый класс для событий, связанных с пользователем.
 */
abstract class UserEventBase<TUser>(val user: TUser?) : UserEvent

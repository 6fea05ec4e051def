package ru.valvonex.auth.events

import ru.valvonex.models.user.User

/**
 * Событие, когда данные текущего пользователя подгружены из кэша
 *
 * @param user текущий пользователь
 */
class UserCachedEvent(user: User) : UserExistsEvent(user)

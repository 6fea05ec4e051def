package ru.valvonex.auth.events

import ru.valvonex.models.user.User

/**
 * Событие, когда данные текущего пользователя существуют на устройстве.
 * В дочерних типах событий уточняются обстоятельства, в которых появились текущие данные о пользователе.
 * Некоторые из дочерних типов событий:
 * @see UserCachedEvent Кэш
 * @see UserUpdatedEvent Изменение
 *
 * @param user текущий пользователь
 */
open class UserExistsEvent(user: User) : UserEventBase<User>(user)

package ru.valvonex.auth.events

import ru.valvonex.models.user.User

/**
 * Событие, когда на устройстве отсутствуют данные текущего пользователя
 */
class UserAbsentEvent : UserEventBase<User>(null)

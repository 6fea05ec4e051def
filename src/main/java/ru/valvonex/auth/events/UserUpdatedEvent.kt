package ru.valvonex.auth.events

import ru.valvonex.models.user.User
import ru.valvonex.utils.Assert

/**
 * Событие, когда текущие данные о пользователе изменились
 */
class UserUpdatedEvent/**
 * @param user текущий пользователь
 */
(user: User) : UserExistsEvent(user) {

    // Requires an active profile: an mActiveProfileId of -1 fails the assertion.
    init {
        Assert.assertTrue("Active profile must be selected ", user.mActiveProfileId != -1L)
    }
}

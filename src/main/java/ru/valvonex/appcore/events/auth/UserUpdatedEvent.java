/*
 * User event for an updated user that asserts the user is present and has an active profile.
 */
package ru.valvonex.appcore.events.auth;

import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

public class UserUpdatedEvent extends UserExistEvent {
    public UserUpdatedEvent(User user) {
        super(user);
        Assert.assertNotNull(" user must not be null before update ", user);
        // The null check keeps the profile assertion from dereferencing a missing user; -1 marks
        // no active profile.
        if (user != null) {
            Assert.assertTrue(" active profile must be selected ", user.mActiveProfileId != -1L);
        }
    }
}

/*
 * USER event that asserts a user is present when it is built.
 */
package ru.valvonex.appcore.events.auth;

import ru.valvonex.models.user.User;
import ru.valvonex.utils.Assert;

public class UserExistEvent extends UserEvent {
    public UserExistEvent(final User user) {
       super(user);
       // Runs after super has stored the value and checks the same user reference.
       Assert.assertNotNull("user should not be null in UserExistEvent", user);
    }
}

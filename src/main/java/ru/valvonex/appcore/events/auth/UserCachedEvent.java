/*
 * A UserExistEvent subtype, so the user passed in is asserted non-null.
 */
package ru.valvonex.appcore.events.auth;

import ru.valvonex.models.user.User;

public class UserCachedEvent extends UserExistEvent {
    public UserCachedEvent(final User user) {
        super(user);
    }
}

/*
 * Base for user events: every subclass gets the USER type and carries a User, which may be null
 * here.
 */
package ru.valvonex.appcore.events.auth;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;
import ru.valvonex.models.user.User;

public class UserEvent extends SimpleDataEvent<User> {

    public UserEvent(User user) {
        super(AppStatesGraph.Type.USER, user);
    }
}

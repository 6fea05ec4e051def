/*
 * Sends a USER_AUTH event whose data is null rather than a boolean login flag.
 */
package ru.valvonex.appcore.events.auth;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

public class UserLogoutEvent extends SimpleEvent {
    public UserLogoutEvent() {
        super(AppStatesGraph.Type.USER_AUTH);
    }
}

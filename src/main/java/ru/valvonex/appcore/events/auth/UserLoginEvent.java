package ru.valvonex.appcore.events.auth;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleDataEvent;

/**
 * Sent when user login/logout happens
 */
public class UserLoginEvent extends SimpleDataEvent<Boolean> {

    /**
     * @param isLogin if user is logged in
     */
    public UserLoginEvent(boolean isLogin) {
        // Same USER_AUTH type as logout and Verimatrix error events, which carry null.
        super(AppStatesGraph.Type.USER_AUTH, isLogin);
    }
}

package ru.valvonex.appcore.events.auth;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.events.SimpleEvent;

/**
 * The error is notified to the app graph without any data.
 */
public class VerimatrixErrorEvent extends SimpleEvent {
    public VerimatrixErrorEvent() {
        // Same USER_AUTH type and null data as UserLogoutEvent; only class differs.
        super(AppStatesGraph.Type.USER_AUTH);
    }
}

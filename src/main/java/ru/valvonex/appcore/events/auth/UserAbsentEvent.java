/*
 * USER-typed event whose user payload is always null.
 */
package ru.valvonex.appcore.events.auth;

public class UserAbsentEvent extends UserEvent {
    public UserAbsentEvent() {
        super(null);
    }
}

/*
 * Reports a SESSION_DIED event whose data is the session error message string, stored as given.
 */
package ru.valvonex.appcore.events;

import ru.valvonex.appcore.AppStatesGraph;

public class SessionDiedEvent extends SimpleDataEvent<String> {

    /**
     * Сессия умерла.
     */
    public SessionDiedEvent(final String sessionErrorMessage) {
        super(AppStatesGraph.Type.SESSION_DIED, sessionErrorMessage);
    }
}

/*
 * Assigns a connection controller straight into the fragment's field, for callers that supply its
 * dependencies from outside.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import ru.valvonex.appcore.entity.ConnectionController;

public final class BaseCustomizedStepFragment_MembersInjector {

    public static void injectMConnectionController(BaseCustomizedStepFragment instance, ConnectionController cc) {
        instance.mConnectionController = cc;
    }
}

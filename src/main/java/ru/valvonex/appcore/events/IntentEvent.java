/*
 * Carries an Android Intent to the app states graph as an INTENT_EVENT, with the intent stored as
 * given.
 */
package ru.valvonex.appcore.events;

import android.content.Intent;

import ru.valvonex.appcore.AppStatesGraph;

public class IntentEvent extends SimpleDataEvent<Intent> {

    public IntentEvent(Intent appIntent) {
        super(AppStatesGraph.Type.INTENT_EVENT, appIntent);
    }
}

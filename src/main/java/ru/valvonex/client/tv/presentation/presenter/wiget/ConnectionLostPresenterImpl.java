/*
 * Implements the connection-lost presenter with no setup or teardown work. Its only action starts
 * the Android system settings activity through the context held by the injected intent starter.
 */
package ru.valvonex.client.tv.presentation.presenter.wiget;

import android.content.Intent;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.SystemIntentStarter;

public final class ConnectionLostPresenterImpl extends ConnectionLostPresenter {

    private final SystemIntentStarter mIntentStarter;

    @Inject
    public ConnectionLostPresenterImpl(SystemIntentStarter intentStarter) {
        mIntentStarter = intentStarter;
    }

    @Override
    public void initialize(Void aVoid) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void onOpenSettingsClicked() {
        // opens the system settings screen
        mIntentStarter.mContext.startActivity(new Intent("android.settings.SETTINGS"));
    }
}

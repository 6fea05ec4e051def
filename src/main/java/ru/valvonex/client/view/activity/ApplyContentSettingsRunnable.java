/*
 * Wraps one call that hands a settings holder, a controller and a settings handler to the
 * presenter's player view, so the call can be queued and run later. All three objects are captured
 * at construction and passed on unchanged.
 */
package ru.valvonex.client.view.activity;

import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;

final class ApplyContentSettingsRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;

    private final HolderSettingsProvider holder;
    private final ContentSettingsController controller;
    private final SettingsHandler settingsHandler;

    ApplyContentSettingsRunnable(PlayerViewPresenterImpl presenter, HolderSettingsProvider holder, ContentSettingsController controller, SettingsHandler settingsHandler) {
        this.presenter = presenter;
        this.holder = holder;
        this.controller = controller;
        this.settingsHandler = settingsHandler;
    }

    @Override
    public void run() {
        // mPlayerView is read when the runnable runs, not when it is built, so the view current at
        // run time receives the settings.
        presenter.mPlayerView.applyContentSettings(holder, controller, settingsHandler);
    }
}

/*
 * Shows the video loading error dialog on the player view, passing it the JSON object captured at
 * construction.
 */
package ru.valvonex.client.view.activity;

import org.json.JSONObject;

final class ShowVideoLoadingErrorRunnable implements Runnable {

    private final PlayerViewPresenterImpl presenter;
    private final JSONObject object;
    private final String message;

    ShowVideoLoadingErrorRunnable(PlayerViewPresenterImpl presenter, JSONObject object, String message) {
        this.presenter = presenter;
        this.object = object;
        this.message = message;
    }

    @Override
    public void run() {
        presenter.mPlayerView.showVideoLoadingErrorDialog(object);
    }
}

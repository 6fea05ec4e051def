/*
 * Queues one call that sets the given timed text on the presenter's player view. The text is
 * passed through unchanged.
 */
package ru.valvonex.client.view.activity;

final class SetTimedTextRunnable implements Runnable {

    private final CharSequence text;
    private final PlayerViewPresenterImpl presenter;

    SetTimedTextRunnable(PlayerViewPresenterImpl presenter, CharSequence text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void run() {
        presenter.mPlayerView.setTimedText(text);
    }
}

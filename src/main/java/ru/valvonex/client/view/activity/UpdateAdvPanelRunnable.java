/*
 * Pushes the current ad's details to the ad panel on the player view. These are the title, the
 * duration, whether this ad is the last, whether it can be skipped, and the advToEpisodeTime
 * string. All five values are fixed at construction and sent in a single call, so different values
 * need a new runnable.
 */
package ru.valvonex.client.view.activity;

final class UpdateAdvPanelRunnable implements Runnable {

    private final String title;
    private final int duration;
    private final boolean isLast;
    private final boolean skippable;
    private final String advToEpisodeTime;
    private final PlayerViewPresenterImpl presenter;

    UpdateAdvPanelRunnable(PlayerViewPresenterImpl presenter,
                           String title,
                           int duration,
                           boolean isLast,
                           boolean skippable,
                           String advToEpisodeTime) {
        this.presenter = presenter;
        this.title = title;
        this.duration = duration;
        this.isLast = isLast;
        this.skippable = skippable;
        this.advToEpisodeTime = advToEpisodeTime;
    }

    @Override
    public void run() {
        presenter.mPlayerView.updateAdvPanel(title, duration, isLast, skippable, advToEpisodeTime);
    }
}

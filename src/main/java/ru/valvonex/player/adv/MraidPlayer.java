package ru.valvonex.player.adv;

import ru.valvonex.models.adv.Adv;

/**
 * Player for MRAID advertisements.
 */
public interface MraidPlayer {

    /**
     * Opens and starts the MRAID advertisement.
     */
    void openMraid(
            Adv adv,
            MraidListener listener,
            String impressionUrl,
            String autoRewindAllowed,
            boolean skip
    );

    void close();

    void pause();

    void resume();

    long getDuration();

    long getCurrentPosition();

    /**
     * Shows or hides the ad's view; the session hides it while paused and shows it on resume.
     */
    void setViewVisible(boolean visible);

    /**
     * Callbacks for an ad opened by openMraid. Error callbacks that take a string receive the
     * advertisement roll id.
     */
    public interface MraidListener {
        void onLoaded();

        void onFinish(boolean indicator, boolean result);

        void onCheckAdvTimeout();

        void onResponseError(String advRoll);

        void onDurationReceived();

        void onPlayerError(String advRoll);

        void onFailedToReceiveAd(String advRollId);

        void onFailedToCheckAdvUrl();

        void onJsError();

        void onPause();

        void onResume();
    }
}

package ru.valvonex.client.player.splash;

import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.view.ISplashController;

/**
 * The player splash: its layout is inflated into the holder, it shows with a listener for the
 * playback flow and marks the marathon mode.
 */
public interface IviSplashController extends ISplashController {
    void inflateLayout();

    void setMarathonModeActive(boolean isActive);

    /** Shows the splash; splashListener hears when it is hidden. */
    void showSplash(PlayerSplashController.OnSplashListener splashListener);

    /**
     * Empty holder type.
     */
    public static class Factory {

    }
}

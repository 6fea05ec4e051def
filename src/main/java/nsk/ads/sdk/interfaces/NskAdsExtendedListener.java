package nsk.ads.sdk.interfaces;

import androidx.annotation.FloatRange;

import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Adds player visibility and volume control. onFirstMediaReady and onEvent default to doing
 * nothing, so implementing them is optional.
 */
public interface NskAdsExtendedListener extends NskAdsListener {

    void setPlayerViewVisibility(int visibilityMode);

    /**
     * set volume of the ad player
     */
    void setVolume(@FloatRange float volume);

    /**
     * called when the first media is ready
     */
    default void onFirstMediaReady() {}

    /**
     * tracker event of an ad
     */
    default void onEvent(TrackerEnum event, String adId) {
    }
}

/*
 * Collects player options as key/value pairs in a Bundle and passes that Bundle to
 * ValvoroTVPlayerFragment.createNewInstance in getResult. Each setter writes one key, so a
 * repeated call replaces the earlier value. The setters return void, so calls cannot be chained.
 * newBuilder swaps in an empty Bundle between fragments.
 */
package ru.welsavia.channelone.tv1player.player;

import android.os.Bundle;

/**
 * Builder
 */
public class PlayerLiveFragmentBuilder {
    /**
     * Starts empty. Some setters skip their write when this is null; the others call it directly.
     */
    protected Bundle bundle = new Bundle();

    public void addCustomControlsResource(Integer res) {
        // res is unboxed to int, so passing null throws NullPointerException whenever bundle is
        // non-null.
        if (bundle != null)
            bundle.putInt("arg_res_live_stream_controls", res);
    }

    public void buildWithRemoteConfig(String url) {
        bundle.putString("arg_remote_config_url", url);
    }

    /**
     * Passes the current bundle object. Later setter calls write into that same object unless
     * newBuilder is called first.
     */
    public ValvoroTVPlayerFragment getResult() {
        return ValvoroTVPlayerFragment.createNewInstance(bundle);
    }

    /**
     * Create a new builder
     */
    public void newBuilder() {
        // Replaces the bundle instead of clearing it, so a bundle already passed to getResult
        // keeps its values.
        bundle = new Bundle();
    }

    public void setBackgroundColor(int backgroundColorId) {
        bundle.putInt("arg_background_color", backgroundColorId);
    }

    public void setCdnDomain(String cdnDomain) {
        bundle.putString("cdn_domain", cdnDomain);

    }

    public void setCloseFragmentWhenExitPressed(boolean closeFragment) {
        // Stored under arg_close_activity_when_negative. The key string, not the method name, is
        // what goes into the bundle.
        bundle.putBoolean("arg_close_activity_when_negative", closeFragment);
    }

    public void setIsTvPlayer(boolean isTv) {
        bundle.putBoolean("arg_is_tv", isTv);
    }

    /**
     * Add set player bundle.
     *
     * @param timezone - timezone
     */
    public void setTimezone(String timezone) {
        if (bundle != null)
            bundle.putString("arg_timezone", timezone);
    }

    /**
     * Add set player bundle.
     *
     * @param vlight - auth token
     */
    public void setVlight(String vlight) {
        // The vlight value is stored under the key access_token.
        if (bundle != null)
            bundle.putString("access_token", vlight);
    }

    /**
     * Add set player bundle.
     *
     * @param playAfterInit - play after init
     */
    public void playAfterInit(boolean playAfterInit) {
        if (bundle != null)
            bundle.putBoolean("is_play_after_init", playAfterInit);
    }

    /**
     * Add set player bundle.
     *
     * @param initialBitrate - initial bitrate
     */
    public void setInitialBitrate(int initialBitrate) {
        // Stored as given, with no range check, so zero or negative values pass through.
        if (bundle != null)
            bundle.putInt("initial_bitrate", initialBitrate);
    }

    /**
     * Add set player bundle.
     *
     * @param isSoftwareAdRender - render ads in software
     */
    public void isSoftwareAdRender(Boolean isSoftwareAdRender) {
        // A null Boolean throws NullPointerException on unboxing, but only when bundle is
        // non-null.
        if (bundle != null)
            bundle.putBoolean("is_software_ad_render", isSoftwareAdRender);
    }

    public void isPlayingInBackground(boolean isPlayingInBackground) {
        bundle.putBoolean("is_playing_in_background", isPlayingInBackground);
    }

    public void isProgramTitleVisible(boolean isProgramTitleVisible) {
        bundle.putBoolean("is_program_title_visible", isProgramTitleVisible);
    }

    public void isValvoroLogoVisible(boolean isValvoroLogoVisible) {
        bundle.putBoolean("is_logo_visible", isValvoroLogoVisible);
    }

    public void isProgressBarVisible(boolean isProgressBarVisible) {
        bundle.putBoolean("is_progress_bar_visible", isProgressBarVisible);
    }
}

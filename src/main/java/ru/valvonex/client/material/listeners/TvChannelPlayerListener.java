/*
 * Callbacks a TV channel player view gets when channel details or the channel list load, plus
 * requests to show or hide its landing.
 */
package ru.valvonex.client.material.listeners;

public interface TvChannelPlayerListener {
    void onChannelInfoLoaded(String name, String image);
    void onTvChannelsLoaded();
    void showLanding();
    void hideLanding();
}

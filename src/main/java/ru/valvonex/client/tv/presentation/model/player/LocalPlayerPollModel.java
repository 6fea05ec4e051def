/*
 * Pairs a fixed title with a mutable selection flag for one choice in a player poll.
 */
package ru.valvonex.client.tv.presentation.model.player;

public class LocalPlayerPollModel {

    public boolean mSelected;
    public final String mTitle;

    public LocalPlayerPollModel(final String title) {
        mTitle = title;
    }
}

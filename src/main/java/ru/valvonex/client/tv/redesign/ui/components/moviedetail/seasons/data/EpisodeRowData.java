/*
 * Pairs one fixed Page range with a mutable loaded row, which stays null until someone assigns it.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.seasons.data;

import ru.valvonex.client.tv.presentation.model.LocalEpisodeRow;
import ru.valvonex.mapi.Page;

public final class EpisodeRowData {

    public final Page mPack;

    public LocalEpisodeRow mLocalEpisodeRow;

    public EpisodeRowData(final Page pack) {
        mPack = pack;
    }
}

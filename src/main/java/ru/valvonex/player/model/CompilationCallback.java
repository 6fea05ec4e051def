/*
 * Receives a loaded compilation for an EpisodesHolderImpl, stores it on the holder, adds each
 * non-null available season to the holder's season list, and then starts loading those seasons'
 * episodes. A null compilation, or one without seasons, is still stored but starts no loading.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.SeasonExtraInfo;

public final class CompilationCallback implements EpisodesBlockRepository.OnEpisodeLoadedListener, EpisodesBlockRepository.OnCompilationLoadedListener {

    public final EpisodesHolderImpl impl;

    public CompilationCallback(EpisodesHolderImpl episodesHolderImpl) {
        this.impl = episodesHolderImpl;
    }

    @Override
    public void onCompilationLoaded(final Content compilation) {
        final EpisodesHolderImpl episodesHolderImpl = this.impl;
        episodesHolderImpl.mCompilation = compilation;
        if (compilation != null && compilation.hasSeasons()) {
            for (final SeasonExtraInfo seasonExtraInfo : compilation.getSeasons()) {
                if (seasonExtraInfo != null && seasonExtraInfo.isAvailable()) {
                    episodesHolderImpl.mSeasonInfos.add(seasonExtraInfo);
                }
            }
            episodesHolderImpl.loadSeasons();
        }
    }
}

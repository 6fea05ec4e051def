/*
 * Supplies episode block holders to the playback flow and caches them in LRU caches of five
 * entries. Online holders are keyed by compilation, episode type and landing id, and offline
 * holders by compilation id. A request reuses a cached holder when its key matches and otherwise
 * builds a new one from repositories taken from the app's main component. In both cases the
 * holder's current episode is moved to the requested video.
 */
package ru.valvonex.client.player;

import androidx.collection.LruCache;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.player.holders.OfflineEpisodesBlockHolder;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.modelrepository.EpisodesBlockRepositoryImpl;
import ru.valvonex.modelrepository.NextVideoRepositoryImpl;
import ru.valvonex.models.content.Video;
import ru.valvonex.pivi.VhsPiviRequester;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.model.EpisodesHolderImpl;

class IviFlowEpisodesProviderFactory implements PlaybackFlowController.FlowEpisodesProviderFactory {

    /**
     * Keys have the form compilationId_episodesType_landingMCId, and getEpisodesProvider keeps at
     * most one key per compilation.
     */
    public final LruCache<String, EpisodesBlockHolder> mEpisodesHolders = new LruCache<>(5);

    public final LruCache<Integer, EpisodesBlockHolder> mOfflineEpisodesHolders = new LruCache<>(5);

    public IviFlowEpisodesProviderFactory() {}

    @Override
    public EpisodesBlockHolder getEpisodesProvider(final int perPage, final int landingMCId,
                                                   final String episodesType, final Video videoInfo) {

        // A video outside a compilation uses its own id, so a standalone video gets its own
        // holder.
        final int compilationId = videoInfo.isVideoFromCompilation() ? videoInfo.getCompilationId() : videoInfo.id;
        final String key = compilationId + "_" + episodesType + "_" + landingMCId;

        // only one holder per compilation is kept, a holder with other parameters is dropped
        String previousHolderKey = null;
        // The snapshot is a copy, so removing from the cache after the loop does not disturb the
        // iteration. The trailing underscore keeps compilation 12 from matching a key such as
        // 123_seasons_7.
        for (final String k : mEpisodesHolders.snapshot().keySet()) {
            if (k != null && k.startsWith(compilationId + "_")) {
                previousHolderKey = k;
                break;
            }
        }
        // Requesting a different episode type or landing id for the same compilation drops the old
        // holder, so a new one is built below and the two never coexist.
        if (previousHolderKey != null && !previousHolderKey.equals(key)) {
            mEpisodesHolders.remove(previousHolderKey);
        }

        EpisodesBlockHolder holder = mEpisodesHolders.get(key);

        if (holder == null) {
            VhsPiviRequester piviRequester = AppComponentHolder.getInstance().mMainComponent.vhsPiviRequester();
            final AliveRunner aliveRunner = AppComponentHolder.getInstance().mMainComponent.aliveRunner();
            final EpisodesBlockRepositoryImpl ebr = new EpisodesBlockRepositoryImpl(perPage);
            final NextVideoRepositoryImpl nvr = new NextVideoRepositoryImpl(perPage, piviRequester, aliveRunner.newAliveIOCoroutineScope());
            holder = new EpisodesHolderImpl(ebr, nvr, videoInfo);
            mEpisodesHolders.put(key, holder);
        }
        // This also runs for cached holders, so a reused holder tracks the video now being played.
        holder.updateCurrentEpisode(videoInfo);
        return holder;
    }

    @Override
    public EpisodesBlockHolder getOfflineEpisodesProvider(final Video videoInfo) {

        int compilationId = videoInfo.isVideoFromCompilation() ? videoInfo.getCompilationId() : videoInfo.id;
        // Offline holders ignore perPage, type and landing id, so one holder per compilation
        // serves all of that compilation's offline requests.
        EpisodesBlockHolder holder = mOfflineEpisodesHolders.get(compilationId);

        if (holder == null) {
            holder = new OfflineEpisodesBlockHolder(videoInfo, OfflineCatalogManager.INSTANCE);
            mOfflineEpisodesHolders.put(compilationId, holder);
        }
        holder.updateCurrentEpisode(videoInfo);
        return holder;
    }
}

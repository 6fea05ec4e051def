/*
 * Supplies watch-else block holders to the playback flow, one per content id. Online and offline
 * holders are kept in two separate android.util.LruCache instances of five entries each. A miss
 * builds a holder and stores it, and a hit returns the cached holder unchanged.
 */
package ru.valvonex.client.player;

import android.util.LruCache;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.player.holders.OfflineWatchElseHolder;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.modelrepository.NextVideoRepositoryImpl;
import ru.valvonex.modelrepository.WatchElseBlockRepositoryImpl;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.pivi.VhsPiviRequester;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.flow.WatchElseBlockHolder;
import ru.valvonex.player.model.WatchElseBlockHolderImpl;
import ru.valvonex.utils.Assert;

class IviFlowWatchElseProviderFactory implements PlaybackFlowController.FlowWatchElseProviderFactory {

    /**
     * The cache is raw-typed and keyed by a boxed Integer content id; values are cast back to
     * WatchElseBlockHolder when read.
     */
    public final LruCache mWatchElseHolders = new LruCache(5);

    public final LruCache mOfflineWatchElseHolders = new LruCache(5);

    public IviFlowWatchElseProviderFactory() {}

    @Override
    public WatchElseBlockHolder getWatchElseProvider(final int perPage, final Video videoInfo) {
        Assert.assertNotNull("video must be not null", videoInfo);
        // A null video is keyed as -1.
        final int contentId = videoInfo == null ? -1 : videoInfo.id;
        WatchElseBlockHolder holder = (WatchElseBlockHolder) mWatchElseHolders.get(contentId);

        // perPage only matters when a holder is created; a cached holder keeps the page size it
        // was built with.
        if (holder == null) {

            VhsPiviRequester piviRequester = AppComponentHolder.getInstance().mMainComponent.vhsPiviRequester();
            final AliveRunner aliveRunner = AppComponentHolder.getInstance().mMainComponent.aliveRunner();

            final WatchElseBlockRepositoryImpl weBr = new WatchElseBlockRepositoryImpl(perPage);
            final NextVideoRepositoryImpl nvr = new NextVideoRepositoryImpl(perPage, piviRequester, aliveRunner.newAliveIOCoroutineScope());
            holder = new WatchElseBlockHolderImpl(weBr, nvr);
            mWatchElseHolders.put(contentId, holder);
        }
        return holder;
    }

    @Override
    public WatchElseBlockHolder getOfflineWatchElseProvider(final Video videoInfo, final ICurrentUserProvider currentUserProvider) {

        // Keyed by the video's own id rather than by a compilation id, unlike the offline episodes
        // cache.
        WatchElseBlockHolder holder = (WatchElseBlockHolder) mOfflineWatchElseHolders.get(videoInfo.id);
        if (holder == null) {
            holder = new OfflineWatchElseHolder(videoInfo, OfflineCatalogManager.INSTANCE, currentUserProvider);
            mOfflineWatchElseHolders.put(videoInfo.id, holder);
        }
        return holder;
    }
}

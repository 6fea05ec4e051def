/*
 * Holds the current channel source and watch id, and sends one watch-channel event per source or
 * program. setSource or newEpg arms the event with a fresh random watch id. onStartPlay sends the
 * event through Rocket only when it is armed, then disarms it, so repeated play starts for the
 * same program report once. It also builds the ChannelsWatchStatistics that the player controller
 * uses for buffering and error events.
 */
package ru.valvonex.client.player.tvchannels;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.auth.UserController;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.statistics.ChannelsWatchStatistics;
import ru.valvonex.statistics.StatSendAction;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.Assert;

public final class ChannelsStatistics {

    String mUrl;
    String mContentFormat;
    String mWatchId;
    int mContentId;
    Integer mEpgId = null;
    private final Rocket mRocket;
    /**
     * True from the moment newEpg arms a watch id until the next onStartPlay sends the event.
     */
    private final AtomicBoolean mSourceReady = new AtomicBoolean(false);
    final ChannelsWatchStatistics mWatchStatistics;

    public ChannelsStatistics(final Rocket rocket,
                              final VersionInfoProvider.Runner versionProvider,
                              final UserController userController,
                              final PersistTasksManager persistTasksManager) {
        mRocket = rocket;
        // Every statistics request is wrapped in a StatSendAction and handed to the persist task
        // manager instead of being sent directly.
        mWatchStatistics = new ChannelsWatchStatistics(new ChannelsStatParamsProvider(versionProvider, userController),
                (request, body) -> persistTasksManager.execute(new StatSendAction(request, body)));
    }

    public void setSource(final String url, final String contentFormat, final int epgId, final int contentId) {
        mUrl = url;
        mContentFormat = contentFormat;
        newEpg(epgId);
        mContentId = contentId;
    }

    void newEpg(final int epgId) {
        mEpgId = epgId;
        // A new UUID per program means events for two programs on the same channel carry different
        // watch ids.
        mWatchId = UUID.randomUUID().toString();
        mSourceReady.set(true);
    }

    public void onStartPlay() {
        if (mSourceReady.get()) {
            Assert.assertNotNull(mWatchId);
            Assert.assertNotNull(mContentFormat);
            Assert.assertNotNull(mEpgId);
            mRocket.watchChannel(mContentId, mEpgId, mWatchId, mContentFormat);
            mSourceReady.set(false);
        }

    }
}

/*
 * Runs one of two jobs for the service, chosen by classId. 0 checks for a network and, when one is
 * up, runs the service's reconnect path. Any other value replaces the flow controller. The old
 * controller is removed from the field and suspended. A new one from createPlaybackFlowController
 * has both start flags cleared, the service assigned to each listener field and the subclass
 * factories attached. Only then is it stored in mPlaybackFlowController.
 */
package ru.valvonex.player.service;

import ru.valvonex.logging.L;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.utils.NetworkUtils;

public final class PlaybackTask implements Runnable {
    public final int classId;
    private final BasePlayerService service;

    public PlaybackTask(BasePlayerService service, int classId) {
        this.classId = classId;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                // onNetworkConnected acts only when a loss of connection is pending, so this does
                // nothing on a normal first attach.
                if (NetworkUtils.isNetworkConnected(service)) {
                    service.onNetworkConnected();
                    return;
                }
                return;
            default:
                L.l2();
                PlaybackFlowController oldController = service.mPlaybackFlowController;
                // Nulling the field first makes forwarding calls during the rebuild do nothing,
                // instead of reaching the old controller or a partly wired one.
                service.mPlaybackFlowController = null;
                if (oldController != null) {
                    oldController.setSuspendedState(true);
                }
                BasePlaybackFlowController controller = service.createPlaybackFlowController();
                // Both start flags begin false, so the new controller neither autoplays nor starts
                // paused until onInitialize decides.
                controller.setPlayAfterInitialized(false);
                controller.setNeedToStartPaused(false);
                Object[] serviceArgs = {service};
                L.l1(serviceArgs);
                controller.mOnBufferingUpdateListener = service;
                L.l1(serviceArgs);
                controller.mContentSettingsListener = service;
                L.l1(serviceArgs);
                controller.mSplashController = service;
                L.l1(serviceArgs);
                controller.mPlaybackListener = service;
                L.l1(serviceArgs);
                controller.mControllerListener = service;
                L.l1(serviceArgs);
                controller.mOnPlaybackStartedListener = service;
                L.l1(serviceArgs);
                controller.mOnPlayStateChangedListener = service;
                L.l1(serviceArgs);
                controller.mOnPlayListener = service;
                L.l1(serviceArgs);
                controller.mOnRefreshListener = service;
                L.l1(serviceArgs);
                controller.mOnErrorListener = service;
                L.l1(serviceArgs);
                controller.mPositionListener = service;
                L.l1(serviceArgs);
                controller.mOnTimedTextListener = service;
                L.l1(serviceArgs);
                controller.mPlaybackEventListener = service;
                L.l1(serviceArgs);
                controller.mLoaderHandlerListener = service;
                // Provider factories are requested from the subclass on every rebuild.
                PlaybackFlowController.FlowEpisodesProviderFactory episodesProviderFactory = service.createEpisodesProviderFactory();
                Object[] episodesArgs = {episodesProviderFactory};
                L.l1(episodesArgs);
                controller.mEpisodesProviderFactory = episodesProviderFactory;
                PlaybackFlowController.FlowWatchElseProviderFactory watchElseProviderFactory = service.createWatchElseProviderFactory();
                Object[] watchElseArgs = {watchElseProviderFactory};
                L.l1(watchElseArgs);
                controller.mWatchElseProviderFactory = watchElseProviderFactory;
                L.l1(serviceArgs);
                controller.mWatermarkController = service;
                L.l1(serviceArgs);
                controller.mOnAdvStartListener = service;
                L.l1(serviceArgs);
                controller.mOnAdvEndedListener = service;
                L.l1(serviceArgs);
                controller.mOnVideoSizeUpdateListener = service;
                // The state saver and actions statistics listener also come from subclass hooks.
                controller.mInstanceStateSaver = service.createInstanceStateSaver();
                controller.mActionsStatisticsListener = service.createActionsStatisticsListener();
                L.l1(serviceArgs);
                controller.mOnSingleEndBufferingListener = service;
                L.l1(serviceArgs);
                controller.mOnCurrentAdvClickListener = service;
                // Stored only after all wiring, so later reads of the field find the listeners and
                // factories in place.
                service.mPlaybackFlowController = controller;
                return;
        }
    }
}

/*
 * Runs one of three steps of BasePlayerService.attach for a single delegate, chosen by classId. 0
 * brings a new delegate up to date, 1 runs the service's first-delegate resume work, and any other
 * value calls the delegate's onAttached with the shared playback data and the service. Step 0
 * hands step 2 to Assert.safelyRunTask before its replay of the load state and content settings.
 */
package ru.valvonex.player.service;

import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.utils.Assert;

public final class DelegateTask implements Runnable {
    public final int classId;
    public final BasePlayerService service;
    private final EmptyPlayerControllerDelegate delegate;

    public DelegateTask(BasePlayerService service, EmptyPlayerControllerDelegate delegate, int classId) {
        this.classId = classId;
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BasePlayerService basePlayerService = this.service;
                EmptyPlayerControllerDelegate playerControllerDelegate = this.delegate;
                Assert.safelyRunTask(new DelegateTask(basePlayerService, playerControllerDelegate, 2));
                PlaybackData playbackData = basePlayerService.mPlaybackData;
                InitializedContentData initializedContentData = playbackData.mInitializedContentData;
                SessionStage sessionStage = playbackData.mSessionStage;
                // The replay needs loaded content, initialized data and a session stage; if any of
                // them is missing, both the refresh and onLoad are skipped.
                if (basePlayerService.mIsContentLoaded && initializedContentData != null && sessionStage != null) {
                    PlaybackFlowController playbackFlowController = basePlayerService.mPlaybackFlowController;
                    if (playbackFlowController != null) {
                        playbackFlowController.refreshVideo();
                    }
                    // The new delegate hears the load that the others heard when it happened.
                    Assert.safelyRunTask(() -> playerControllerDelegate.onLoad(sessionStage,
                            basePlayerService.mPlaybackData.getViewMode(), basePlayerService.mPlaybackData.isVideo(),
                            basePlayerService.mWasLoadingError, true));
                }
                // Skipped when no flow controller is set, as with the refresh above.
                PlaybackFlowController settingsFlowController = basePlayerService.mPlaybackFlowController;
                if (settingsFlowController != null) {
                    settingsFlowController.fireOnContentSettings();
                }
                return;
            case 1:
                this.service.onDelegatesNotEmpty(this.delegate);
                return;
            default:
                BasePlayerService attachedService = this.service;
                PlaybackData attachedPlaybackData = attachedService.mPlaybackData;
                this.delegate.onAttached(attachedPlaybackData, attachedService);
                return;
        }
    }
}

/*
 * Starts TV video playback through two dialog steps in sequence: showAccessRestrictedIfNeed runs
 * first, and only when its listener reports isMayWatch true does showContinueWatchIfNeed run,
 * whose listener finally calls navigator.openPlayer. If access is refused, nothing further
 * happens. The immediately flag picks which VideoPlayerUtils builder fills the player arguments.
 */
package ru.valvonex.client.player;

import android.os.Bundle;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.dialog.dialogcontroller.ContinueWatchDialogListener;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public final class TvVideoPlayerUtils extends VideoPlayerUtils {

    public static void playVideo(final Video video, final Navigator navigator, final DialogsController dialogsController) {
        dialogsController.showAccessRestrictedIfNeed(video, new AccessToSectionCheckListener() {
            @Override
            public void onChecked(boolean isMayWatch) {
                if (isMayWatch) {
                    dialogsController.showContinueWatchIfNeed(video, new ContinueWatchDialogListener() {
                        @Override
                        public void continueWatch(boolean immediately) {
                            // Passes video as both the content and the video to the
                            // without-watch-time builder with a fresh Bundle; the other branch
                            // uses the single-argument builder.
                            navigator.openPlayer(immediately
                                    ? VideoPlayerUtils.createVideoPlayerArgsWithoutWatchTime(new Bundle(), video, video)
                                    : VideoPlayerUtils.createVideoPlayerArgs(video));
                        }
                    });
                }
            }
        });
    }

    public static void playVideo(final IContent content, final Video video, final Navigator navigator, final DialogsController dialogsController) {
        dialogsController.showAccessRestrictedIfNeed(video, new AccessToSectionCheckListener() {
            @Override
            public void onChecked(boolean isMayWatch) {
                if (isMayWatch) {
                    dialogsController.showContinueWatchIfNeed(video, new ContinueWatchDialogListener() {
                        @Override
                        public void continueWatch(boolean immediately) {
                            // Same flow as the first overload, but the separate content object
                            // goes to both builders, and each builder gets its own fresh Bundle.
                            navigator.openPlayer(immediately
                                    ? VideoPlayerUtils.createVideoPlayerArgsWithoutWatchTime(new Bundle(), content, video)
                                    : VideoPlayerUtils.createVideoPlayerArgs(new Bundle(), content, video));
                        }
                    });
                }
            }
        });
    }
}

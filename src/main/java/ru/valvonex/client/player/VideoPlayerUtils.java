package ru.valvonex.client.player;

import android.os.Bundle;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.storage.PersistCache;

public class VideoPlayerUtils {
    /** The player argument under which a UI test's key rides along with the video. */
    public static final String ARG_TEST_KEY = "test_key";


    public static Bundle createVideoPlayerArgs(Video video) {
        Bundle args = new Bundle();
        writeContentAndVideoToArgs(args, video);

        // The continue-watch flag is set only for a positive resume time.
        int resumeTime = video.getContinueWatchTimeSec();
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, resumeTime, resumeTime > 0);

        return args;
    }

    public static Bundle createVideoPlayerArgsForOffline(OfflineFile offlineFile, Video video) {
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(args, OfflineFile.class, offlineFile, "key_offline_file");
        writeContentAndVideoToArgs(args, video);

        // Offline playback resumes from the stored watch_time instead of getContinueWatchTimeSec.
        int resumeTime = video.watch_time;
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, resumeTime, resumeTime > 0);

        return args;
    }

    public static void writeContentAndVideoToArgs(Bundle args, Video video) {
        // Online and offline args both keep the video under "content_video".
        PersistCache.writeToArgs(args, Video.class, video, "content_video");
    }
}

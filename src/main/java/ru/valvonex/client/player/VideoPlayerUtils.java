package ru.valvonex.client.player;

import android.os.Bundle;

import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;

public class VideoPlayerUtils {
    /** The player argument under which a UI test's key rides along with the video. */
    public static final String ARG_TEST_KEY = "test_key";

    /**
     * The content's title; for a compilation the video's episode and season line follows it.
     */
    public static String getContentTitle(StringResourceWrapper strings, IContent content, Video video, boolean isCompilation) {
        final String title = content.getTitle();
        return isCompilation && video != null
                ? StringUtils.concat(" ", title, PlayerViewPresenterImpl.getSeriesTitle(video, strings))
                : title;
    }

    /**
     * The video's title as the cast controller shows it: for an episode of a compilation, the
     * compilation's title followed by the episode and season line.
     */
    public static String getContentTitle(StringResourceWrapper strings, Video video, boolean isCompilation) {
        return isCompilation
                ? StringUtils.concat(" ", video.getCompilationTitle(), PlayerViewPresenterImpl.getSeriesTitle(video, strings))
                : video.title;
    }

    /**
     * The content's meta line (year, country, one genre).
     */
    public static String getContentSubtitle(StringResourceWrapper strings, IContent content) {
        return ContentUtils.getMetaInfoWithOneGenreString(strings, content);
    }


    public static Bundle createVideoPlayerArgs(Video video) {
        Bundle args = new Bundle();
        writeContentAndVideoToArgs(args, video);

        // The continue-watch flag is set only for a positive resume time.
        int resumeTime = video.getContinueWatchTimeSec();
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, resumeTime, resumeTime > 0);

        return args;
    }

    public static Bundle createVideoPlayerArgs(Bundle args, IContent content, Video video) {
        writeContentAndVideoToArgs(content, video, args);
        int resumeTime = video.getContinueWatchTimeSec();
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, resumeTime, resumeTime > 0);
        return args;
    }

    /** As createVideoPlayerArgs, but the player starts from the beginning without continue-watch. */
    public static Bundle createVideoPlayerArgsWithoutWatchTime(Bundle args, IContent content, Video video) {
        writeContentAndVideoToArgs(content, video, args);
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, 0, false);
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

    public static void writeContentAndVideoToArgs(IContent content, Video video, Bundle args) {
        // The concrete class name is stored next to the content, which is written with that same
        // class. The video is written only when non-null.
        final Class<? extends IContent> clazz = content.getClass();
        args.putString("content_class", clazz.getName());
        PersistCache.writeToArgs(args, clazz, content, "content_info");
        if (video != null) {
            writeContentAndVideoToArgs(args, video);
        }
    }

    public static void writeContentAndVideoToArgs(Bundle args, Video video) {
        // Online and offline args both keep the video under "content_video".
        PersistCache.writeToArgs(args, Video.class, video, "content_video");
    }
}

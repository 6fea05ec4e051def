/*
 * Static helpers that prepare the Bundle of arguments for the player screen and open it.
 * createVideoPlayerArgs restores saved watch progress from the database, serialises the content
 * and video into the bundle, and records the start position. openInternalPlayer adds version
 * fields, then shows the player only once the activity reports the server version info.
 */
package ru.valvonex.client.media;

import android.app.Activity;
import android.os.Bundle;

import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.db.Database;
import ru.valvonex.db.Database$28;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.BasePlaybackFlowController;

public final class VideoPlayerUtils {
    /**
     * The activity must be a BaseMainActivity, or the cast throws. The same args bundle is filled
     * before and inside the callback, so the player fragment sees every field.
     */
    public static void openInternalPlayer(final Activity mActivity, final Bundle args) {
        args.putInt("baseAppVersion", AppConfiguration.getBaseAppVersion());
        // Both cast values are fixed constants, not taken from configuration.
        args.putInt("castAppVersion", 2182);
        args.putInt("castSubsiteId", 923);
        ((BaseMainActivity) mActivity).runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int serverVersion, VersionInfo info) {
                args.putInt("actualAppVersion", serverVersion);
                args.putInt("actualSubsite", info.subsite_id);
                ((BaseMainActivity) mActivity).showPlayerFragment(args);
            }
        });
    }

    /**
     * The concrete class name is stored alongside the serialised content so a reader knows which
     * type to rebuild. A null video simply leaves "content_video" out.
     */
    public static void writeContentAndVideoToArgs(IContent content, Video video, Bundle args) {
        final Class<? extends IContent> clazz = content.getClass();
        args.putString("content_class", clazz.getName());
        PersistCache.writeToArgs(content, args, clazz, "content_info");
        if (video != null) {
            PersistCache.writeToArgs(video, args, Video.class, "content_video");
        }
    }

    public static Bundle createVideoPlayerArgs(Video video) {
        // The video is passed both as the content and as the video, which works because Video is
        // usable as an IContent here.
        return createVideoPlayerArgs(new Bundle(), video, video);
    }

    public static Bundle createVideoPlayerArgs(IContent content, Video video) {
        return createVideoPlayerArgs(new Bundle(), content, video);
    }

    /**
     * Unlike writeContentAndVideoToArgs, video must be non-null here, because video.id is read at
     * once.
     */
    public static Bundle createVideoPlayerArgs(Bundle args, IContent content, Video video) {
        Database db = Database.getInstance();
        final IviWatchHistory watchHistory = db.doReadOperations(new Database$28(db, video.id));
        if (watchHistory != null) {
            // A found history entry can update video.watch_time before it is used below.
            WatchHistoryUtils.addWatchTimeIfFound(video, new WatchHistory[]{watchHistory});
        }
        writeContentAndVideoToArgs(content, video, args);
        // Playback starts at watch_time, and continue-watching is on only when that value is
        // positive: 0 starts from the beginning with the flag off, while 125 starts at 125 with
        // the flag on.
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, video.watch_time, video.watch_time > 0);
        return args;
    }
}

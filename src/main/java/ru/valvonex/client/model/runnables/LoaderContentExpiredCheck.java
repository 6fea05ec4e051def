/*
 * Works out whether a piece of content has expired for the logged-in user. A single video is
 * checked by its own id, while a series is checked through the first video of its current season.
 * When built from a FullContentInfo, run writes the answer back into that object's isExpired
 * field. It also keeps the answer for getResult.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.L;

public class LoaderContentExpiredCheck implements Runnable {
    /**
     * Always set: either passed directly or taken from fullContentInfo.contentInfo.
     */
    private final ShortContentInfo contentInfo;
    /**
     * Null when built from a ShortContentInfo, which makes run skip the write-back.
     */
    private final FullContentInfo fullContentInfo;
    /**
     * Stays false until run completes with a user present, so it is false both before run and when
     * no user exists.
     */
    private boolean result;

    public LoaderContentExpiredCheck(FullContentInfo fullContentInfo) {
        this.fullContentInfo = fullContentInfo;
        contentInfo = fullContentInfo.contentInfo;
    }

    public LoaderContentExpiredCheck(ShortContentInfo shortContentInfo) {
        this.contentInfo = shortContentInfo;
        fullContentInfo = null;
    }

    @Override
    public void run() {
        User user = UserController.getInstance().getExistUser();
        if (user != null) {
            result = checkIsExpired(user);
            if (fullContentInfo != null) {
                fullContentInfo.isExpired = result;
            }
        }
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Boolean getResult() {
        return this.result;
    }

    private boolean checkIsExpired(User user) {
        boolean result = false;
        // Non-video content is taken to be a series and goes through the season lookup instead of
        // a direct id check.
        if (contentInfo.isVideo) {
            try {
                result = Requester.checkIfExpired(contentInfo.id, user.session);
            } catch (Exception e) {
                L.e(e);
            }
        } else {
            result = checkIsExpiredSerial(contentInfo, user.session);
        }
        return result;
    }

    /**
     * Only the first video returned for the season is checked. No videos, or a JSON or IO failure,
     * yields false. Exceptions of other types are not caught here and leave run.
     */
    public boolean checkIsExpiredSerial(ShortContentInfo contentInfo, String session) {
        boolean result = false;
        boolean isExpired = false;
        Video[] videos = getVideos(contentInfo);
        if (videos.length != 0) {
            Video video = videos[0];
            try {
                isExpired = Requester.checkIfExpired(video.id, session);
            } catch (JSONException e) {
                L.e(e);
            } catch (IOException e) {
                L.e(e);
            }
            result = isExpired;
        }
        return result;
    }

    /**
     * Starts from an empty array so that a failed request gives checkIsExpiredSerial a zero-length
     * result rather than null.
     */
    private Video[] getVideos(ShortContentInfo contentInfo) {
        Video[] videos = new Video[0];
        try {
            videos = Requester.videoFromComplation(contentInfo.id, contentInfo.currentLoadSeason, 0, 0);
        } catch (JSONException e) {
            L.ee(e);
        } catch (IOException e) {
            L.ee(e);
        }
        return videos;
    }
}

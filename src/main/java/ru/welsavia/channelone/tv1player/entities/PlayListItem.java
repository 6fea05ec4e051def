/*
 * Describes one playlist entry: the video id and title, several stream addresses (plain,
 * MPEG-DASH, DASH with DRM, and download), ad URL lists for four stages, a table name, a web
 * address, a saved playback position, a duration and a poster. It implements Serializable, so Java
 * serialization can pass it whole. That works only if its field values, such as the
 * PlaybackPosition, are serializable as well. There are two constructors, and only the longer one
 * also sets duration and poster. Fields are public and mutable, with getters and a few setters.
 */
package ru.welsavia.channelone.tv1player.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import ru.welsavia.channelone.tv1player.util.PlaybackPosition;

public class PlayListItem implements Serializable {
    public int mVideoId;
    public String title;
    public String poster;
    public String mVideoUrl;
    public String mVideoMpegDashUrl;
    public String mVideoMpegDashDrmUrl;
    public String mVideoDownloadUrl;
    /**
     * The four ad lists keep the references passed in, with no copy, and are null if the caller
     * passes null.
     */
    public List<String> mPreRollUrl;
    public List<String> mPostRollUrl;
    public List<String> mPauseRollUrl;
    public List<String> mMidRollUrl;
    public String mTableName;
    public String mWebUrl;
    /**
     * Stays 0 unless the longer constructor or setDuration sets it.
     */
    public int duration;
    public PlaybackPosition playbackPosition;

    /**
     * Same as the shorter constructor plus duration and poster; the DASH and DRM addresses may be
     * null.
     */
    public PlayListItem(int videoId, String title, String videoUrl, @Nullable String videoMpegDashUrl, @Nullable String videoMpegDashDrmUrl, String videoDownloadUrl, List<String> preRollUrl, List<String> postRollUrl, List<String> pauseRollUrl, List<String> midRollUrl, String tableName, String webUrl, PlaybackPosition playbackPosition, int duration, String poster) {
        mVideoId = videoId;
        this.title = title;
        mVideoUrl = videoUrl;
        mVideoDownloadUrl = videoDownloadUrl;
        mVideoMpegDashUrl = videoMpegDashUrl;
        mVideoMpegDashDrmUrl = videoMpegDashDrmUrl;
        mPreRollUrl = preRollUrl;
        mPostRollUrl = postRollUrl;
        mPauseRollUrl = pauseRollUrl;
        mMidRollUrl = midRollUrl;
        mTableName = tableName;
        mWebUrl = webUrl;
        this.playbackPosition = playbackPosition;
        this.duration = duration;
        this.poster = poster;
    }

    public PlayListItem(int videoId, String title, @NonNull String videoUrl, @Nullable String videoMpegDashUrl, @Nullable String videoMpegDashDrmUrl, @NonNull String videoDownloadUrl, List<String> preRollUrl, List<String> postRollUrl, List<String> pauseRollUrl, List<String> midRollUrl, String tableName, String webUrl, PlaybackPosition playbackPosition) {
        mVideoId = videoId;
        this.title = title;
        mVideoUrl = videoUrl;
        mVideoDownloadUrl = videoDownloadUrl;
        mVideoMpegDashUrl = videoMpegDashUrl;
        mVideoMpegDashDrmUrl = videoMpegDashDrmUrl;
        mPreRollUrl = preRollUrl;
        mPostRollUrl = postRollUrl;
        mPauseRollUrl = pauseRollUrl;
        mMidRollUrl = midRollUrl;
        mTableName = tableName;
        mWebUrl = webUrl;
        this.playbackPosition = playbackPosition;
    }

    public int getDuration() {
        return duration;
    }

    public PlaybackPosition getPlaybackPosition() {
        return playbackPosition;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getmMidRollUrl() {
        return mMidRollUrl;
    }

    public List<String> getmPauseRollUrl() {
        return mPauseRollUrl;
    }

    public List<String> getmPostRollUrl() {
        return mPostRollUrl;
    }

    public List<String> getmPreRollUrl() {
        return mPreRollUrl;
    }

    public String getmTableName() {
        return mTableName;
    }

    public String getmVideoDownloadUrl() {
        return mVideoDownloadUrl;
    }

    public int getmVideoId() {
        return mVideoId;
    }

    public String getmVideoMpegDashDrmUrl() {
        return mVideoMpegDashDrmUrl;
    }

    public String getmVideoMpegDashUrl() {
        return mVideoMpegDashUrl;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    public String getmWebUrl() {
        return mWebUrl;
    }

    /**
     * Only duration, poster and the three stream addresses have setters; other values change
     * through the public fields.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Lets the DRM address be replaced after construction; null is accepted here just as in the
     * constructors.
     */
    public void setmVideoMpegDashDrmUrl(String mVideoMpegDashDrmUrl) {
        this.mVideoMpegDashDrmUrl = mVideoMpegDashDrmUrl;
    }

    public void setmVideoMpegDashUrl(String mVideoMpegDashUrl) {
        this.mVideoMpegDashUrl = mVideoMpegDashUrl;
    }

    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    @Override
    public String toString() {
        // Builds multi-line debug text. It leaves out the download URL, the pause-roll and
        // mid-roll lists, duration and poster, and the ad lists print through their own toString.
        return "PlaylistItem={\n" +
                "videoId=" + mVideoId + ",\n" +
                "title=" + title + ",\n" +
                "url=" + mVideoUrl + ",\n" +
                "mpegDashUrl=" + mVideoMpegDashUrl + ",\n" +
                "mpegDashDrmUrl=" + mVideoMpegDashDrmUrl + ",\n" +
                "preroll=" + mPreRollUrl + ",\n" +
                "postroll=" + mPostRollUrl + ",\n" +
                "tableName=" + mTableName + ",\n" +
                "mWebUrl=" + mWebUrl + ",\n" +
                "playbackPosition=" + playbackPosition +
                "}";
    }
}

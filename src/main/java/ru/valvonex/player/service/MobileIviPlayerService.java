/*
 * Adds a continue-watching reminder to the base service: on request it stamps the current position
 * on the playing video and starts a reminder, but only for playback that is neither remote,
 * offline nor a trailer and has passed zero seconds.
 */
package ru.valvonex.player.service;

import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.DateUtils;

public class MobileIviPlayerService extends BaseIviPlayerService {

    /**
     * Напоминание о необходимости посмотреть фильм позже.
     */
    @Override
    public final void setReminderForCurrentContent(int appVersion, VersionInfo versionInfo) {
        // The base implementation is empty, so this call currently adds nothing before the
        // reminder logic.
        super.setReminderForCurrentContent(appVersion, versionInfo);
        boolean isOffline = mInitializedContentData != null && mInitializedContentData.mOffline;
        boolean isRemote = mInitializedContentData != null && mInitializedContentData.mIsRemote;
        boolean isTrailer = mInitializedContentData != null && mInitializedContentData.mOutputData != null && mInitializedContentData.mOutputData.isTrailer();
        // Remote, offline and trailer sessions never get a reminder, nor does a service with no
        // initialized data yet.
        boolean canShowReminder = !isRemote && !isOffline && !isTrailer && mInitializedContentData != null;
        if (canShowReminder) {
            IContent content = mInitializedContentData.getContent();
            Video videoForPlay = mInitializedContentData.getVideoForPlayer();
            // A position of 0 means no reminder; otherwise the video is stamped with the position
            // before it is handed over.
            if (content != null && videoForPlay != null && mCurrentContentPosSec > 0) {
                videoForPlay.setWatchTime(mCurrentContentPosSec);
                // versionInfo must be non-null here since subsite_id is read directly; the
                // position is also passed formatted by DateUtils.formatTime.
                ContinueWatchReminder.startReminderIfNeeded(this, appVersion, versionInfo.subsite_id, videoForPlay,
                        DateUtils.formatTime(mCurrentContentPosSec), UserController.getInstance().getCurrentUserId());
            }

        }
    }
}

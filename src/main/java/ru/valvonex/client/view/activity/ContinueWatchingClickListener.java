/*
 * Handles the choice in the continue-watching dialog: it tracks the choice, then starts the player
 * either from the saved position or from the beginning. The index of the picked item decides both,
 * and 0 means resume.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.groot.GrootContinueWatching;

final class ContinueWatchingClickListener implements DialogInterface.OnClickListener {
    private final BaseMainActivity activity;
    private final GrootContentContext contentContext;
    private final IContent content;
    private final int appVersion;
    private final VersionInfo versionInfo;
    private final Video video;

    ContinueWatchingClickListener(BaseMainActivity baseMainActivity, int i, VersionInfo versionInfo, GrootContentContext grootContentContext, IContent iContent, Video video) {
        this.activity = baseMainActivity;
        this.appVersion = i;
        this.versionInfo = versionInfo;
        this.contentContext = grootContentContext;
        this.content = iContent;
        this.video = video;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity baseMainActivity = this.activity;
        int i2 = this.appVersion;
        VersionInfo versionInfo = this.versionInfo;
        GrootContentContext grootContentContext = this.contentContext;
        IContent iContent = this.content;
        Video video = this.video;
        // The tracking event gets the captured int and the subsite_id, and its last argument is
        // true only when item 0 was picked.
        GrootHelper.trackGroot(new GrootContinueWatching(i2, versionInfo.subsite_id, grootContentContext, i == 0));
        // The start position is video.watch_time only for item 0 with a non-null video; otherwise
        // it is 0. For example, item 0 with watch_time 120 passes 120, and item 1 passes 0.
        baseMainActivity.startPlayerActivity(iContent, video, (i != 0 || video == null) ? 0 : video.watch_time, grootContentContext);
    }
}

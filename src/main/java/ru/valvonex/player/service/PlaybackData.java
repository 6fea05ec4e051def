/*
 * Holds the state of one playback in public, freely writable fields: content, view mode, advert,
 * session stage, settings, progress, position and play flag. Two readers interpret this state
 * without failing on null fields.
 */
package ru.valvonex.player.service;

import ru.valvonex.models.adv.Adv;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.view.IPlayerView;

public class PlaybackData {
    public InitializedContentData mInitializedContentData;
    public IPlayerView.ViewMode mViewMode;
    public Adv mAdv;
    public SessionStage mSessionStage;

    public HolderSettingsProvider mHolderSettingsProvider;
    public ContentSettingsController mContentSettingsController;

    public int mProgress;
    public int mCurrentPositionMs;
    public boolean mIsPlaying;


    /**
     * A null view mode is reported as NONE, so callers never receive null.
     */
    public final IPlayerView.ViewMode getViewMode() {
        return (mViewMode == null) ? IPlayerView.ViewMode.NONE : mViewMode;
    }

    /**
     * True for a video advert or a session in its content stage. A null advert or a null stage
     * only fails its own check, so neither throws.
     */
    public final boolean isVideo() {
        return ((mAdv != null) && (mAdv.getType() == Adv.AdvType.VIDEO))
                ||
                ((mSessionStage != null) && mSessionStage.isContentStage());
    }
}

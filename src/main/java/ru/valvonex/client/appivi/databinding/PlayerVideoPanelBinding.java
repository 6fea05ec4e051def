/*
 * Declares typed references for the video panel, combining plain views with the bindings of nested
 * panels: the blocking panel and the top, center, bottom and settings parts. A subclass passes
 * each in through the constructor, so code holding this object reaches nested views through the
 * child binding fields, for example blockingPanel.blockingText.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PlayerVideoPanelBinding extends ViewDataBinding {
    /**
     * Child bindings, unlike plain views, carry their own dirty flags and executeBindings, as
     * PlayerBlockingPanelBindingImpl shows.
     */
    @NonNull
    public final PlayerBlockingPanelBinding blockingPanel;
    @NonNull
    public final View tint;
    @NonNull
    public final FrameLayout videoPanel;
    @NonNull
    public final PlayerVideoPanelBottomBinding videoPanelBottom;
    @NonNull
    public final PlayerVideoPanelCenterBinding videoPanelCenter;
    @NonNull
    public final PlayerVideoSettingsBinding videoPanelQuality;
    @NonNull
    public final PlayerVideoPanelTopBinding videoPanelTop;
    @NonNull
    public final ImageView videoScreenshot;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public PlayerVideoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PlayerBlockingPanelBinding blockingPanel
        , View tint
        , FrameLayout videoPanel
        , PlayerVideoPanelBottomBinding videoPanelBottom
        , PlayerVideoPanelCenterBinding videoPanelCenter
        , PlayerVideoSettingsBinding videoPanelQuality
        , PlayerVideoPanelTopBinding videoPanelTop
        , ImageView videoScreenshot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockingPanel = blockingPanel;
        this.tint = tint;
        this.videoPanel = videoPanel;
        this.videoPanelBottom = videoPanelBottom;
        this.videoPanelCenter = videoPanelCenter;
        this.videoPanelQuality = videoPanelQuality;
        this.videoPanelTop = videoPanelTop;
        this.videoScreenshot = videoScreenshot;
    }

}

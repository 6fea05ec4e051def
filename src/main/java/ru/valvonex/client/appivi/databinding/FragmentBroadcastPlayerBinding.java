/*
 * Abstract holder for a layout's views: a controls FrameLayout, a media3 PlayerView, a progress
 * bar, a title text and a watermark image view. Each is a final field set once from the
 * constructor.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class FragmentBroadcastPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout controls;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;
    @NonNull
    public final ru.valvonex.client.uikit.WatermarkImageView watermarkImage;

    /**
     * Subclasses pass views in this parameter order, which is alphabetical by field name.
     * _localFieldCount goes to the base class unchanged.
     */
    public FragmentBroadcastPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout controls
        , PlayerView playerView
        , android.widget.ProgressBar progressBar
        , ru.valvonex.uikit.UiKitTextView title
        , ru.valvonex.client.uikit.WatermarkImageView watermarkImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controls = controls;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.title = title;
        this.watermarkImage = watermarkImage;
    }
}

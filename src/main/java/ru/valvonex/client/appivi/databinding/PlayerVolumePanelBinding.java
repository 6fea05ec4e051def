/*
 * Abstract holder for three views of a layout, kept as public final fields; a subclass finds the
 * views and passes them in.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerVolumePanelBinding extends ViewDataBinding {

    public final ru.valvonex.uikit.UiKitVolumeControl playerVolumeControl;
    public final ru.valvonex.uikit.UiKitTextView playerVolumeValue;
    public final android.widget.RelativeLayout volumeControlsContainer;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, then stores
     * each view as given, null included.
     */
    public PlayerVolumePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitVolumeControl playerVolumeControl
        , ru.valvonex.uikit.UiKitTextView playerVolumeValue
        , android.widget.RelativeLayout volumeControlsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerVolumeControl = playerVolumeControl;
        this.playerVolumeValue = playerVolumeValue;
        this.volumeControlsContainer = volumeControlsContainer;
    }

}

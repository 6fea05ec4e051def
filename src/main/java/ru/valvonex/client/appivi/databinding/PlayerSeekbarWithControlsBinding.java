/*
 * Declares typed references to the seek bar row with its fullscreen, cast and subtitle controls,
 * shared by two layout variants whose subclasses supply the views through the constructor. Every
 * field is final and set once.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import ru.valvonex.uikit.UiKitControlButton;
import ru.valvonex.uikit.UiKitSubtitles;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.seekbar.UiKitSeekBar;

@SuppressWarnings("unchecked")
public abstract class PlayerSeekbarWithControlsBinding extends ViewDataBinding {
    @NonNull
    public final UiKitControlButton fullscreen;
    @NonNull
    public final MediaRouteButton playerCastButton;
    @NonNull
    public final UiKitTextView playerCastName;
    /**
     * The only nullable field: a variant whose layout has no subtitle view passes null here, so
     * callers must check it before use.
     */
    @Nullable
    public final UiKitSubtitles subtitle;
    @NonNull
    public final UiKitSeekBar seekbar;
    @NonNull
    public final RelativeLayout seekbarWithControlsRoot;

    /**
     * In both subclasses shown, the last argument comes from slot 0, the layout root.
     */
    public PlayerSeekbarWithControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitControlButton fullscreen
        , MediaRouteButton playerCastButton
        , UiKitTextView playerCastName
        , UiKitSubtitles subtitle
        , UiKitSeekBar seekbar
        , RelativeLayout seekbarWithControlsRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullscreen = fullscreen;
        this.playerCastButton = playerCastButton;
        this.playerCastName = playerCastName;
        this.subtitle = subtitle;
        this.seekbar = seekbar;
        this.seekbarWithControlsRoot = seekbarWithControlsRoot;
    }

}

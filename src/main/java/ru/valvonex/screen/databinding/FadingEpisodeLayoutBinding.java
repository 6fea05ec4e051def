/*
 * Declares the binding contract for a layout whose poster is a UiKitBroadPosterBlock fed by a
 * FadingEpisodeState. The subclass implements setEpisode and binds the extra views.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FadingEpisodeLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster;

    /**
     * The state last given to setEpisode; null is allowed.
     */
    public ru.valvonex.client.screens.state.FadingEpisodeState mEpisode;

    public FadingEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setEpisode(@Nullable ru.valvonex.client.screens.state.FadingEpisodeState Episode);
}

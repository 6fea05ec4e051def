/*
 * Declares the binding contract for a layout holding a UiKitBroadPosterBlock driven by a
 * FadedEpisodeState. The subclass supplies setEpisode and the binding logic.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FadedEpisodeLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster;

    /**
     * The last state passed to setEpisode; it may be null.
     */
    public ru.valvonex.client.screens.state.FadedEpisodeState mEpisode;

    public FadedEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitBroadPosterBlock poster
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setEpisode(@Nullable ru.valvonex.client.screens.state.FadedEpisodeState Episode);
}

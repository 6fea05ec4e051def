/*
 * Declares the single view of an upcoming-episode item, a UiKitBroadPosterBlock, and the episode
 * state that the subclass stores through setEpisode and binds to the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.state.UpcomingFadingEpisodeState;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class UpcomingFadingEpisodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitBroadPosterBlock poster;
    /**
     * Null until setEpisode stores a value.
     */
    public UpcomingFadingEpisodeState mEpisode;

    public UpcomingFadingEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitBroadPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
    }
    public abstract void setEpisode(@Nullable ru.valvonex.client.screens.state.UpcomingFadingEpisodeState episode);

}

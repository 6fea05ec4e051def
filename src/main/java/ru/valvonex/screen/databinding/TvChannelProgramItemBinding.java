/*
 * Declares the views of a TV programme row and the state shown in them. The views are an on-air
 * icon, a progress bar, and text views for the subtitle, time and title. The constructor stores
 * the views that the subclass maps, and the abstract setter is where the subclass records the
 * state and schedules binding.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TvChannelProgramItemState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class TvChannelProgramItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconOnAir;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final UiKitTextView subtitleText;
    @NonNull
    public final UiKitTextView timeText;
    @NonNull
    public final UiKitTextView titleText;
    /**
     * Null until the subclass setter stores a state. It is read when the row is bound.
     */
    public TvChannelProgramItemState mTvChannelProgramItemState;

    public TvChannelProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOnAir
        , ProgressBar progressBar
        , UiKitTextView subtitleText
        , UiKitTextView timeText
        , UiKitTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOnAir = iconOnAir;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
    public abstract void setTvChannelProgramItemState(@Nullable TvChannelProgramItemState tvChannelProgramItemState);

}

/*
 * Holds the five views of a channel program row as public final fields for a subclass to supply:
 * time, title and subtitle text, an on-air icon and a progress bar. It builds on
 * androidx.databinding.ViewDataBinding and passes 0, so no observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public abstract class TvChannelProgramItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconOnAir;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView subtitleText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView timeText;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView titleText;

    protected TvChannelProgramItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
        , android.widget.ImageView iconOnAir
        , android.widget.ProgressBar progressBar
        , ru.valvonex.uikit.CustomFontTextView subtitleText
        , ru.valvonex.uikit.CustomFontTextView timeText
        , ru.valvonex.uikit.CustomFontTextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.iconOnAir = iconOnAir;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}

/*
 * Holds public, non-null references to the five views of a TV channel item: the logo inside its
 * image frame, a progress bar and two custom-font text lines. A subclass fills these from the
 * mapped layout. Passing 0 as the local field count to ViewDataBinding means this binding tracks
 * no observable fields.
 */
package ru.valvonex.client.appivi.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class TvChannelItemBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView tvChannelCurrentCastName;
    @NonNull
    public final ru.valvonex.uikit.CustomFontTextView tvChannelCurrentCastTimeAndGenre;
    @NonNull
    public final android.widget.FrameLayout tvChannelImageParent;
    @NonNull
    public final android.widget.ImageView tvChannelLogo;

    /**
     * Views are stored exactly as passed; the subclass decides which mapped slot becomes which
     * field.
     */
    protected TvChannelItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root
        , android.widget.ProgressBar progressBar
        , ru.valvonex.uikit.CustomFontTextView tvChannelCurrentCastName
        , ru.valvonex.uikit.CustomFontTextView tvChannelCurrentCastTimeAndGenre
        , android.widget.FrameLayout tvChannelImageParent
        , android.widget.ImageView tvChannelLogo
    ) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.tvChannelCurrentCastName = tvChannelCurrentCastName;
        this.tvChannelCurrentCastTimeAndGenre = tvChannelCurrentCastTimeAndGenre;
        this.tvChannelImageParent = tvChannelImageParent;
        this.tvChannelLogo = tvChannelLogo;
    }
}
